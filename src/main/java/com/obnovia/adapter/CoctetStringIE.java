package com.obnovia.adapter;

import com.obnovia.castor.protocol.COctetStringType;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

/**
 * Holds a C octet string field. It never encodes and reports no length.
 */
public class CoctetStringIE extends Adapter
{
  private static final Logger logger = Logger.getLogger(CoctetStringIE.class);

  private COctetStringType coctetStringType;
  int length;


  /**
   * Constructor
   *
   * @param coctetStringType COctetStringType
   * @param name String
   */
  public CoctetStringIE(COctetStringType coctetStringType, String name) throws InvalidException
  {
    // A null type is only logged; construction still goes ahead.
    if (coctetStringType == null)
    {
      logger.error("Invalid Octet String Type.");
    }
    this.coctetStringType = coctetStringType;
    setName(name);
    logger.debug("IE ["+name+"].");
  }

  /**
   * decode
   * Stores the bytes in the PDU under this IE's name.
   * @param in ByteString
   * @param pdu PDU
   */
  public void decode(ByteString in, PDU pdu)
  {
    // Stores the whole slice it is given. Since length returns 0, a ListIE hands this IE an empty
    // slice and moves past no bytes.
    pdu.put(getName(), in);
    logger.debug("Key ["+getName()+"] : Value ["+in+"].");
  }


  /**
   * encode
   *
   * @return ByteString
   */
  public ByteString encode(PDU pdu)
  {
    // A null result makes ListIE.encode skip this field.
    return null;
  }

  /**
   * length
   *
   * @param pdu PDU
   * @return int
   */
  public int length(PDU pdu)
  {
    return 0;
  }

}
