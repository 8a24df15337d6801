package com.obnovia.adapter;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Holds values keyed by IE name: Byte, Short, Integer, Long, ByteString or ByteString[], so
 * callers cast. put replaces an earlier value under the same key.
 */
public class PDU
{
	private static final Logger logger = Logger.getLogger(PDU.class);
	/**
	 * Note: Reference values
	 */
	private HashMap map = new HashMap();
	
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
		return map.get(key);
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
