/*
 * Decodes and encodes a sequence of child elements laid out back to back. The constructor builds
 * the children from Infor definitions and then links each length-referenced string to the NumberIE
 * that holds its length. decode slices the input by each child's length in turn, encode
 * concatenates the children's outputs, and length sums the children's lengths.
 */
package com.obnovia.adapter;

import com.obnovia.castor.protocol.CoctetStringElem;
import com.obnovia.castor.protocol.Infor;
import com.obnovia.castor.protocol.ListElem;
import com.obnovia.castor.protocol.NumberElem;
import com.obnovia.castor.protocol.OctetStringElem;
import com.obnovia.castor.protocol.StringElem;
import com.obnovia.castor.protocol.SwitchElem;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class ListIE extends Container
{
  private static final Logger logger = Logger.getLogger(ListIE.class);

  /**
   * Constructor
   *
   * @param infors Infor[]
   * @throws InvalidException
   */
  public ListIE(Infor[] infors, String name, Container owner) throws InvalidException, FailureException
  {
    // Null definitions are rejected before any state is set.
    if (infors == null)
    {
      logger.error("Invalid IE definitions.");
      throw new InvalidException();
    }

    // The owner must be set before buildChildren, because length references are resolved by
    // walking up the owners.
    setOwner(owner);
    setName(name);

    buildChildren(infors);
  }

  /**
   * ListIE
   *
   * @param name String
   */
  public ListIE(String name)
  {
    // This constructor builds no children; they must be added through add.
    setName(name);
  }


  /**
   * decode
   *
   * @param in ByteString
   * @throws FailureException
   */
  public void decode(ByteString in, PDU pdu) throws FailureException
  {
    ByteString buffer = null;

    // pos and tail bound the current child's slice [pos, tail). For child lengths 2 and 4, the
    // slices are [0,2) and [2,6).
    int pos = 0;
    int tail = 0;
    int len = 0;


    // Process the list element one by one
    Iterator iterator = iterator();
    Adapter adapter = null;
    try
    {
      while (iterator.hasNext())
      {
        adapter = (Adapter)iterator.next();

        try
        {
          // The length comes from the PDU, so a child whose length comes from a referenced number
          // relies on that number having been decoded by an earlier child.
          len = adapter.length(pdu);
        }
        catch (NotAvailableException ex)
        {
          // When the length cannot be known in advance, the child is first decoded over the whole
          // remainder so its own fields reach the PDU. Its length is then asked for again, and a
          // second NotAvailableException reaches the outer catch.
          logger.debug("Length could be determined for ["+adapter+"]");
          buffer = in.substring(pos);
          adapter.decode(buffer, pdu);
          logger.debug("Try sub adapters first.");
          len = adapter.length(pdu); // May throw exception
        }

        tail += len;
        buffer = in.substring(pos, tail);
        logger.debug("["+adapter.getName()+"] <-- ["+buffer+"].");
        logger.debug("\tLength ["+len+"].");
        logger.debug("\tPosition ["+pos+" : "+tail+"].");
        // The child is decoded again on its exact slice, so a child decoded in the retry path sees
        // input twice.
        adapter.decode(buffer, pdu);

        // Advancing pos to tail makes the next child start right after this one.
        pos = tail;
      }
    }
    catch (NegativeArraySizeException ex)
    {
      logger.error("Bytes ["+in+"].");
      logger.error("["+adapter.getName()+"] <-- ["+buffer+"].");
      logger.error("\tLength ["+len+"].");
      logger.error("\tPosition ["+pos+" : "+tail+"].");

      throw new FailureException();
    }
    catch (StringIndexOutOfBoundsException ex)
    {
      logger.error("Input ByteString shortage for ["+adapter+"]");
      throw new FailureException();
    }
    catch (NotAvailableException ex)
    {
      logger.error("Length could be determined for ["+adapter+"]");
      throw new FailureException();
    }
  }

  /**
   * encode
   *
   * @return ByteString
   */
  public ByteString encode(PDU pdu) throws FailureException
  {
    // Children are encoded in list order; a child that returns null, such as CoctetStringIE,
    // contributes nothing.
    ByteString out = new ByteString();
    Iterator iterator = iterator();
    while (iterator.hasNext())
    {
      Adapter adapter = (Adapter)iterator.next();
      ByteString tmp = adapter.encode(pdu);
      if (tmp == null)
      {
        logger.warn("["+adapter+"] encoded nothing.");
        continue;
      }

      logger.debug("["+adapter+"] encoded as ["+tmp+"].");

      // concat's result is reassigned, so the accumulated bytes are kept in out.
      out = out.concat(tmp);
    }

    logger.debug("Encoded ["+out+"].");

    return out;
  }

  /**
   * buildChildren
   *
   * @param infors Infor[]
   */
  private void buildChildren(Infor[] infors) throws FailureException
  {
    int total = infors.length;
    logger.debug("Total ["+total+"] IEs.");

    //Deal with Length references later.
    HashSet referSet = new HashSet();

    for (int i=0;i<total;i++)
    {
      try
      {
        Infor iInfor = infors[i];
        String name = iInfor.getName();

        logger.debug("Child IE ["+name+"].");

        CoctetStringElem coctetStringElem = iInfor.getCoctetStringElem();
        OctetStringElem octetStringElem = iInfor.getOctetStringElem();
        StringElem stringElem = iInfor.getStringElem();
        NumberElem numberElem = iInfor.getNumberElem();
        ListElem listElem = iInfor.getListElem();
        SwitchElem switchElem = iInfor.getSwitchElem();


        // The element kinds are checked in this fixed order and the first non-null one wins; an
        // Infor with none of them is skipped without error.
        if (numberElem != null)
        {
          logger.debug("Number IE added.");
          add(new NumberIE(numberElem, name));
        }
        else if (stringElem != null)
        {
          logger.debug("String IE added.");
          StringIE stringIE = new StringIE(stringElem, name);
          add(stringIE);
          String ref = stringElem.getLengthRef();
          if (ref != null)
          {
            logger.debug("String length refereced by ["+ref+"].");
            referSet.add(stringIE);
          }
        }
        else if (octetStringElem != null)
        {
          logger.debug("Octect String IE added.");
          OctetStringIE octetStringIE = new OctetStringIE(octetStringElem, name);
          add(octetStringIE);
          String ref = octetStringElem.getLengthRef();
          if (ref != null)
          {
            logger.debug("Octet String length refereced by ["+ref+"].");
            referSet.add(octetStringIE);
          }
        }
        else if (coctetStringElem != null)
        {
          logger.debug("COctect String IE added.");
          add(new CoctetStringIE(coctetStringElem, name));
        }

        else if (listElem != null)
        {
          logger.debug("List IE added.");
          // A nested list resolves its references during its own construction, so at that point
          // this list holds only the children added before it. An outer number referenced from
          // inside must therefore appear earlier.
          add(new ListIE(listElem.getInfor(), name, this));
        }
        else if (switchElem != null)
        {
          logger.debug("Switch IE added.");
          add(new SwitchIE(switchElem, name, this));
        }
      }
      catch (InvalidException ex)
      {
        logger.error("Invalid input.");
        logger.error("It should never happen.");
        throw new FailureException();
      }
    }

    Iterator iterator = referSet.iterator();
    while (iterator.hasNext())
    {
      Adapter adapter = (Adapter)iterator.next();
      String lengthRef = adapter.getLengthRef();
      // Locate the number ref adapter;
      NumberIE lengthRefAdapter = (NumberIE)get(lengthRef);
      logger.debug("Locate the String length reference ["+lengthRef+"].");
      if (lengthRefAdapter == null)
      {
        logger.debug("Not found.");
        logger.debug("Try the Owner.");
        Container owner = getOwner();
        while (owner!=null)
        {
          lengthRefAdapter = (NumberIE)owner.get(lengthRef);
          if (lengthRefAdapter != null)
          {
            logger.debug("Found Length Ref ["+lengthRefAdapter+"] at ["+owner+"].");
            break;
          }
          owner = owner.getOwner();
        }

        // A reference found at no level aborts construction with FailureException.
        if (lengthRefAdapter == null)
        {
          logger.error("Length Reference not found.");
          throw new FailureException();
        }
      }

      logger.debug("Set ["+adapter+"] to its reference ["+lengthRefAdapter+"].");
      // The link goes from the number to the element it measures.
      lengthRefAdapter.setValueRef(adapter);
    }
  }

  /**
   * length
   *
   * @return int
   * @throws FailureException
   */
  public int length(PDU pdu) throws NotAvailableException, FailureException
  {
    // Sums every child's length. Any child's NotAvailableException propagates, which makes a
    // parent list take its decode-first path for this list.
    int ret_val = 0;
    // Process the list element one by one
    Iterator iterator = iterator();
    while (iterator.hasNext())
    {
      Adapter adapter = (Adapter)iterator.next();

      ret_val += adapter.length(pdu);
    }

    return ret_val;
  }

}
