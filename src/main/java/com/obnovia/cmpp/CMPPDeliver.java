/*
 * Carries a deliver message: message ID, destination and service IDs, protocol flags, source
 * terminal, content, and a group of content_* fields kept alongside the content. doExports stamps
 * command ID 5 and writes all eighteen fields into a generic PDU under the string-key constants.
 * doImports reads the same keys back with casts, and the PDU constructor hands its argument to the
 * inherited imports. dump logs the fields as one pipe-separated line, and getMessage returns a
 * similar line. The accessors mostly use underscore names that mirror the keys.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

public class CMPPDeliver
	extends CMPPpdu
{
	/**
	 * These strings are the only link between doExports and doImports and whatever else reads the
	 * PDU, so changing a value changes which entry is written and read.
	 */
	public static final String CONTENT_DEST_TERMINAL_ID = "Content_Dest_terminal_Id";
	public static final String CONTENT_DONE_TIME = "Content_Done_time";
	public static final String CONTENT_MSG_ID = "Content_Msg_Id";
	public static final String CONTENT_SMSC_SEQUENCE = "Content_SMSC_sequence";
	public static final String CONTENT_STATE = "Content_State";
	public static final String CONTENT_SUBMIT_TIME = "Content_Submit_time";
	public static final String DEST_ID = "Dest_Id";
	public static final String MSG_CONTENT = "Msg_Content";
	public static final String MSG_FMT = "Msg_Fmt";
	public static final String MSG_ID = "Msg_Id";
	public static final String MSG_LENGTH = "Msg_Length";
	/**
	 * The constant name and its value are spelled differently; only the value,
	 * Registered_Delivery, goes into the PDU.
	 */
	public static final String REGISTERD_DELIVERY = "Registered_Delivery";
	public static final String RESERVE = "Reserve";
	public static final String SERVICE_ID = "Service_Id";
	public static final String SRC_TERMINAL_ID = "Src_terminal_Id";
	public static final String SRC_TERMINAL_TYPE = "Src_terminal_type";
	public static final String TP_PID = "TP_pId";
	public static final String TP_UDHI = "TP_udhi";
	public static final int COMMAND_ID = 5;
	private static final Logger logger = Logger.getLogger(CMPPDeliver.class);
	public static final int STATUS_REPORT = 1;
	/**
	 * Field types follow the casts in doImports: identifiers are ByteString, text and times are
	 * String, flags and lengths are Byte, and the SMSC sequence is Long.
	 */
	private ByteString contentDestTerminalId = null;
	private String contentDoneTime = null;
	private ByteString contentMsgId = null;
	private Long contentSmscSequence = null;
	private String contentState = null;
	private String contentSubmitTime = null;
	private String destId = null;
	private String msgContent;
	private Byte msgFmt;
	private ByteString msgId = null;
	private Byte msgLength;
	private Byte registeredDelivery;
	/**
	 * reserve is also what getLink_Id and setLink_Id read and write, so the Reserve key and the
	 * link ID are one stored value.
	 */
	private ByteString reserve = null;
	private String serviceId = null;
	private ByteString srcTerminalId = null;
	private Byte srcTerminalType = null;
	private Byte tpPid = null;
	private Byte tpUdhi = null;
    
    public CMPPDeliver()
    {
    	
    }
    
    public CMPPDeliver(PDU pdu)
    	throws InvalidException
    {
    	imports(pdu);
    }
    
    protected void doExports(PDU pdu)
    {
		// Stamps command ID 5 on this object on each export, so a deliver built with the
		// no-argument constructor needs no separate call.
		setCommandID(new Long(COMMAND_ID));
		pdu.put(MSG_ID, msgId);
		pdu.put(DEST_ID, destId);
		pdu.put(SERVICE_ID, serviceId);
		pdu.put(TP_PID, tpPid);
		pdu.put(TP_UDHI, tpUdhi);
		pdu.put(MSG_FMT, msgFmt);
		pdu.put(SRC_TERMINAL_ID, srcTerminalId);
		pdu.put(SRC_TERMINAL_TYPE, srcTerminalType);
		pdu.put(REGISTERD_DELIVERY, registeredDelivery);
		pdu.put(MSG_LENGTH, msgLength);
		pdu.put(MSG_CONTENT, msgContent);
		pdu.put(CONTENT_MSG_ID, contentMsgId);
		pdu.put(CONTENT_STATE, contentState);
		pdu.put(CONTENT_SUBMIT_TIME, contentSubmitTime);
		pdu.put(CONTENT_DONE_TIME, contentDoneTime);
		pdu.put(CONTENT_DEST_TERMINAL_ID, contentDestTerminalId);
		pdu.put(CONTENT_SMSC_SEQUENCE, contentSmscSequence);
		pdu.put(RESERVE, reserve);
	}
    
    protected void doImports(PDU pdu)
    {
		// Each cast must match the type the PDU stored, or ClassCastException leaves this method.
		// Keys are read in the same order doExports writes them.
		msgId = (ByteString)pdu.get(MSG_ID);
		destId = (String)pdu.get(DEST_ID);
		serviceId = (String)pdu.get(SERVICE_ID);
		tpPid = (Byte)pdu.get(TP_PID);
		tpUdhi = (Byte)pdu.get(TP_UDHI);
		msgFmt = (Byte)pdu.get(MSG_FMT);
		srcTerminalId = (ByteString)pdu.get(SRC_TERMINAL_ID);
		srcTerminalType = (Byte)pdu.get(SRC_TERMINAL_TYPE);
		registeredDelivery = (Byte)pdu.get(REGISTERD_DELIVERY);
		msgLength = (Byte)pdu.get(MSG_LENGTH);
		msgContent = (String)pdu.get(MSG_CONTENT);
		contentMsgId = (ByteString)pdu.get(CONTENT_MSG_ID);
		contentState = (String)pdu.get(CONTENT_STATE);
		contentSubmitTime = (String)pdu.get(CONTENT_SUBMIT_TIME);
		contentDoneTime = (String)pdu.get(CONTENT_DONE_TIME);
		contentDestTerminalId = (ByteString)pdu.get(CONTENT_DEST_TERMINAL_ID);
		contentSmscSequence = (Long)pdu.get(CONTENT_SMSC_SEQUENCE);
		reserve = (ByteString)pdu.get(RESERVE);
	}
    
    public void dump()
    {
    	// Builds one line of all eighteen fields, each passed through the inherited NVL and
    	// followed by a pipe, so the line ends with a separator. msgContent sits after the
    	// content_* fields rather than in export order. The line is logged at info level, while
    	// the two response classes dump at debug.
    	StringBuffer buff = new StringBuffer();
    	buff.append(NVL(msgId)).append("|");
    	buff.append(NVL(destId)).append("|");
    	buff.append(NVL(serviceId)).append("|");
    	buff.append(NVL(tpPid)).append("|");
    	buff.append(NVL(tpUdhi)).append("|");
    	buff.append(NVL(msgFmt)).append("|");
    	buff.append(NVL(srcTerminalId)).append("|");
    	buff.append(NVL(srcTerminalType)).append("|");
    	buff.append(NVL(registeredDelivery)).append("|");
    	buff.append(NVL(msgLength)).append("|");
    	buff.append(NVL(contentMsgId)).append("|");
    	buff.append(NVL(contentState)).append("|");
    	buff.append(NVL(contentSubmitTime)).append("|");
    	buff.append(NVL(contentDoneTime)).append("|");
    	buff.append(NVL(contentDestTerminalId)).append("|");
    	buff.append(NVL(contentSmscSequence)).append("|");
    	buff.append(NVL(msgContent)).append("|");
    	buff.append(NVL(reserve)).append("|");
    	logger.info(buff.toString());
	}
    
    public ByteString getContent_Dest_terminal_Id()
    {
		return contentDestTerminalId;
	}
    
    public String getContent_Done_time()
    {
		return contentDoneTime;
	}
    
    public ByteString getContent_Msg_Id()
    {
		return contentMsgId;
	}
    
    public Long getContent_SMSC_sequence()
    {
		return contentSmscSequence;
	}
    
    public String getContent_State()
    {
		return contentState;
	}
    
    public String getContent_Submit_time()
    {
		return contentSubmitTime;
	}
    
    public String getDest_Id()
    {
		return destId;
	}
    
    /**
     * Returns reserve under another name, the same value stored under the Reserve key.
     */
    public ByteString getLink_Id()
    {
		return reserve;
	}
    
    public String getMessage()
    {
		// Uses the same layout as dump but leaves out srcTerminalType, giving seventeen fields and
		// a trailing pipe. The first nine values are appended directly, where StringBuffer writes
		// a null as the text null, and the last eight go through NVL.
		StringBuffer buff = new StringBuffer();
		buff.append(msgId).append("|");
		buff.append(destId).append("|");
		buff.append(serviceId).append("|");
		buff.append(tpPid).append("|");
		buff.append(tpUdhi).append("|");
		buff.append(msgFmt).append("|");
		buff.append(srcTerminalId).append("|");
		buff.append(registeredDelivery).append("|");
		buff.append(msgLength).append("|");
		buff.append(NVL(contentMsgId)).append("|");
		buff.append(NVL(contentState)).append("|");
		buff.append(NVL(contentSubmitTime)).append("|");
		buff.append(NVL(contentDoneTime)).append("|");
		buff.append(NVL(contentDestTerminalId)).append("|");
		buff.append(NVL(contentSmscSequence)).append("|");
		buff.append(NVL(msgContent)).append("|");
		buff.append(NVL(reserve)).append("|");
		return buff.toString();
	}
    
    public String getMsg_Content()
    {
		return msgContent;
	}
    
    public Byte getMsg_Fmt()
    {
		return msgFmt;
	}
    
    public ByteString getMsg_Id()
    {
		return msgId;
	}
    
    public Byte getRegisterd_Delivery()
    {
		return registeredDelivery;
	}
    
    public ByteString getSrc_terminal_Id()
    {
		return srcTerminalId;
	}
    
    public Byte getSrc_terminal_type()
    {
		return srcTerminalType;
	}
    
    public void setContent_Dest_terminal_Id(ByteString theContentDestTerminalId)
    {
		contentDestTerminalId = theContentDestTerminalId;
	}
    
    public void setContent_Done_time(String theContentDoneTime)
    {
		contentDoneTime = theContentDoneTime;
	}
    
    public void setContent_Msg_Id(ByteString theContentMsgId)
    {
		contentMsgId = theContentMsgId;
	}
    
    public void setContent_SMSC_sequence(Long theContentSmscSequence)
    {
		contentSmscSequence = theContentSmscSequence;
	}
    
    public void setContent_State(String theContentState)
    {
		contentState = theContentState;
	}
    
    public void setContent_Submit_time(String theContentSubmitTime)
    {
		contentSubmitTime = theContentSubmitTime;
	}
    
    public void setDest_Id(String theDestId)
    {
		destId = theDestId;
	}
    
    /**
     * Writes the field exported under the Reserve key, so it replaces any reserve value imported
     * earlier.
     */
    public void setLink_Id(ByteString theLinkId)
    {
		reserve = theLinkId;
	}
    
    public void setMsg_Content(String theMsgContent)
    {
		msgContent = theMsgContent;
	}
    
    public void setMsg_Fmt(Byte theMsgFmt)
    {
		msgFmt = theMsgFmt;
	}
    
    public void setMsg_Id(ByteString theMsgId)
    {
		msgId = theMsgId;
	}
    
    public void setRegisterd_Delivery(Byte theRegisterdDelivery)
    {
		registeredDelivery = theRegisterdDelivery;
	}
    
    public void setSrc_terminal_Id(ByteString theSrcTerminalId)
    {
		srcTerminalId = theSrcTerminalId;
	}
    
    /**
     * srcTerminalType is exported and dumped but is not part of getMessage.
     */
    public void setSrc_terminal_type(Byte theSrcTerminalType)
    {
		srcTerminalType = theSrcTerminalType;
	}
}
