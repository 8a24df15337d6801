/*
 * Holds a deliver response, a message ID plus a Long result, and moves both to and from a PDU
 * under the Msg_Id and Result keys, setting command ID 0x80000005 on export.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

public class CMPPDeliverREP
	extends CMPPpdu
{
	
	public static final int COMMAND_ID = 0x80000005;
	private static final Logger logger = Logger.getLogger(CMPPDeliverREP.class);
	public static final String MSG_ID = "Msg_Id";
	public static final String RESULT = "Result";
	private ByteString msgId = null;
	private Long result = null;
    
    public CMPPDeliverREP()
    {
    	
    }
    
    public CMPPDeliverREP(PDU pdu)
    	throws InvalidException
    {
    	imports(pdu);
    }
    
    protected void doExports(PDU pdu)
    {
    	setCommandID(new Long(COMMAND_ID));
		pdu.put(MSG_ID, msgId);
		pdu.put(RESULT, result);
    }
    
    protected void doImports(PDU pdu)
    {
		// The casts require the PDU to hold a ByteString and a Long; another type throws
		// ClassCastException.
		msgId = (ByteString)pdu.get(MSG_ID);
		result = (Long)pdu.get(RESULT);
    }
    
    public void dump()
    {
    	logger.debug("Msg_Id [" + msgId + "]");
		logger.debug("Result [" + result + "]");
    }
    
    public ByteString getMsg_Id()
    {
		return msgId;
    }
    
    public Long getResult()
    {
		return result;
    }
    
    public void setMsg_Id(ByteString value)
    {
		msgId = value;
    }
    
    /**
     * No range check happens here.
     */
    public void setResult(Long value)
    {
		result = value;
    }
}
