/*
 * Holds child adapters both in insertion order and by name. The ordered list drives sequential
 * decode, encode and length in subclasses, while the map lets subclasses resolve children by name.
 * Both are filled only through add.
 */
package com.obnovia.adapter;

import com.obnovia.exception.FailureException;
import com.obnovia.util.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

abstract public class Container extends Adapter
{
  private static final Logger logger = Logger.getLogger(Container.class);

  private ArrayList adapters = new ArrayList();

  private HashMap adapterMap = new HashMap();

  /**
   * @param adapter Adapter
   */
  public void add(Adapter adapter)
  {
    // The list keeps every child, duplicates included, so iteration covers all of them.
    adapters.add(adapter);

    String name = adapter.toString();

    logger.debug("Add Adapter ["+name+"].");

    // A child whose name is already present replaces the earlier one in the map, but both remain
    // in the list.
    adapterMap.put(name, adapter);
  }

  /**
   * @param in ByteString
   * @throws FailureException
   */
  public void decode(ByteString in, PDU pdu) throws FailureException
  {

  }

  /**
   * @param out ByteString
   * @throws FailureException
   */
  public void encode(PDU pdu, ByteString out) throws FailureException
  {

  }

  /**
   * Searches only this container's direct children and returns null for an unknown name; callers
   * walk getOwner for outer levels.
   */
  protected Adapter get(String ref)
  {
    return (Adapter) adapterMap.get(ref);
  }

  /**
   * Iteration follows the order of add calls, which is the wire order used by decode and encode.
   */
  protected Iterator iterator()
  {
    return adapters.iterator();
  }


}
