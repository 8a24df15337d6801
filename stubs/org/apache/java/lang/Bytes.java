package org.apache.java.lang;

/**
 * Stand-in for the Apache JServ utility class org.apache.java.lang.Bytes,
 * which no package registry serves: only the members that the gateway calls.
 * Numbers are written and read big-endian (network byte order).
 */
public class Bytes
{
    public static byte[] toBytes(byte value)
    {
        return toBytes(value, 1);
    }

    public static byte[] toBytes(short value)
    {
        return toBytes(value, 2);
    }

    public static byte[] toBytes(int value)
    {
        return toBytes(value, 4);
    }

    public static byte[] toBytes(long value)
    {
        return toBytes(value, 8);
    }

    public static byte toByte(byte[] bytes)
    {
        return (byte) toLong(bytes);
    }

    public static short toShort(byte[] bytes)
    {
        return (short) toLong(bytes);
    }

    public static int toInt(byte[] bytes)
    {
        return (int) toLong(bytes);
    }

    public static long toLong(byte[] bytes)
    {
        long value = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    private static byte[] toBytes(long value, int length)
    {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--)
        {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }
}
