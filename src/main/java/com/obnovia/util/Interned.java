package com.obnovia.util;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Pool of shared instances: equal objects intern to one instance.
 */
public class Interned
{
    private final WeakHashMap pool = new WeakHashMap();

    /**
     * @param object the object to intern
     * @return the pooled instance equal to the object
     */
    public synchronized Object intern(Object object)
    {
        WeakReference reference = (WeakReference) pool.get(object);
        Object pooled = (reference == null) ? null : reference.get();
        if (pooled == null)
        {
            pool.put(object, new WeakReference(object));
            pooled = object;
        }
        return pooled;
    }
}
