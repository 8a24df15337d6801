/*
 * Base of the protocol element codecs. Each adapter decodes a byte slice into a PDU, encodes its
 * part back from a PDU, and reports its byte length for a given PDU. Adapters carry a name, which
 * Container uses as a lookup key through toString. They also carry an owner link that forms a
 * tree, which ListIE walks upward to resolve lengthRef names.
 */
package com.obnovia.adapter;

import com.obnovia.exception.FailureException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

abstract public class Adapter
{
  private static final Logger logger = Logger.getLogger(Adapter.class);

  private String lengthRef;
  private Container owner = null;
  private String name;

  /**
   * The name defaults to the base class name until a subclass calls setName, so unnamed adapters
   * share one key in a container.
   */
  public Adapter()
  {
    name = Adapter.class.getName();
    lengthRef = null;
  }

  public abstract void decode(ByteString in, PDU pdu) throws FailureException;
  public abstract ByteString encode(PDU pdu) throws FailureException;
  /**
   * ListIE treats NotAvailableException as meaning the length is known only after decoding.
   */
  public abstract int length(PDU pdu) throws NotAvailableException, FailureException;


  public String getLengthRef()
  {
    return lengthRef;
  }

  public String getName()
  {
    return name;
  }


  public Container getOwner()
  {
    return owner;
  }

  public void setLengthRef(String lengthRef)
  {
    this.lengthRef = lengthRef;
  }

  protected void setName(String name)
  {
    this.name = name;
  }

  public void setOwner(Container owner)
  {
    this.owner = owner;
  }

  /**
   * Returns the name; Container.add relies on this value as the map key.
   */
  public String toString()
  {
    return name;
  }
}
