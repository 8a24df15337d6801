package org.apache.java.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Apache JServ class org.apache.java.security.MD5, which no
 * package registry serves: the one member that the gateway calls, handing on
 * to java.security.MessageDigest.
 */
public class MD5
{
    public byte[] digest(byte[] data)
    {
        try
        {
            return MessageDigest.getInstance("MD5").digest(data);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }
}
