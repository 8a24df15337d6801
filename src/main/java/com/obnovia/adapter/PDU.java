package com.obnovia.adapter;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class PDU
{
	private static final Logger logger = Logger.getLogger(PDU.classOfPDU == null?	
			(PDU.classOfPDU = loadClass("com.obnovia.adapter.PDU")):PDU.classOfPDU); 
    static Class classOfPDU;
	/**
	 * Note: Reference values
	 */
	private HashMap map = new HashMap();
	
	static Class loadClass(String s) {
       	try {
    		   return Class.forName(s);
    	 } catch(ClassNotFoundException e) {
    		 	throw new NoClassDefFoundError(e.getMessage());
    	 }
    }

	/**
	 * Clear the data unit
	 *  
	 */
	public void clear()
	{
		map.clear();
	}
	
	/**
	 * 
	 * @param key
	 * @return
	 */
	public Object get(Object key)
	{
		Object value = null; 
		value = map.get(key);

		return value;
	}

	/**
	 * 
	 * @param key
	 * @param value
	 */
	public void put(Object key, Object value)
	{
		map.put(key, value);
	}
	
	/**
	 * Provide pretty formatting in logs.
	 *
	 * @return
	 */
	public String toString()
	{
		return map.toString();
	}
}
