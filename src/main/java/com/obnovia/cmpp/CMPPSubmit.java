/*
 * Carries the fields of a CMPP submit message and moves them between this object and a PDU map.
 * doExports writes every field under its string key and sets command id 0x4, and doImports reads
 * the same keys back by cast. toString renders most fields as one pipe-separated line for dump.
 * The base class drives both directions, calling doExports or doImports after it handles the
 * header, so the PDU constructor fills the object in one step while the no-arg one leaves the
 * defaults below.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.adapter.Protocol;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

/**
 * CMPP submit message's DataClass.
 */
public class CMPPSubmit
	extends CMPPpdu {
	/************************/
	//constants
	private static final Logger logger = Logger.getLogger(CMPPSubmit.class);
	public static final String AT_TIME = "AT_Time";
	public static final String BIN_CONTENT = "Bin_Content";
	/**
	 * CMPPpdu.instance matches this value to build a CMPPSubmit, and the submit response uses the
	 * same value with the high bit set (0x80000004).
	 */
	public static final int COMMAND_ID = 0x4;
	public static final String DESTUSR_TL = "DestUsr_tl";
	public static final String DEST_TERMINAL_ID = "Dest_terminal_Id";
	public static final String DEST_TERMINAL_TYPE = "Dest_terminal_type";
	public static final String FEECODE = "FeeCode";
	public static final String FEETYPE = "FeeType";
	public static final String FEE_TERMINAL_ID = "Fee_terminal_Id";
	public static final String FEE_TERMINAL_TYPE = "Fee_terminal_type";
	public static final String FEE_USERTYPE = "Fee_UserType";
	public static final String MSG_CONTENT = "Msg_Content";
	public static final String MSG_FMT = "Msg_Fmt";
	public static final String MSG_ID = "Msg_Id";
	public static final String MSG_LENGTH = "Msg_Length";
	public static final String MSG_LEVEL = "Msg_level";
	public static final String MSG_SRC = "Msg_src";
	public static final String PK_NUMBER = "Pk_number";
	public static final String PK_TOTAL = "Pk_total";
	public static final String REGISTERD_DELIVERY = "Registered_Delivery";
	public static final String RESERVE = "Reserve";
	public static final String SERVICE_ID = "Service_Id";
	public static final String SRC_ID = "Src_Id";
	public static final String TP_PID = "TP_pId";
	public static final String TP_UDHI = "TP_udhi";
	public static final String VALID_TIME = "Valid_Time";
	/************************/
	//proterties of this class
	private Byte pkTotal = new Byte((byte) 1);
	/**
	 * Packet count and number both default to 1, describing a single-packet message; these
	 * defaults hold only for the no-arg constructor, since doImports overwrites them with whatever
	 * the PDU returns.
	 */
	private Byte pkNumber = new Byte((byte) 1);
	private Byte registeredDelivery = new Byte((byte) 1);
	/**
	 * msgLevel, tpPid, validTime, atTime, destUsrTl and msgLength have no setter here, so they
	 * change only through doImports and are exported as imported, or as null on a new object.
	 */
	private Byte msgLevel = null;
	//
	private ByteString msgId = null;
	private String serviceId = null;
	private Byte feeUserType = null;
	private ByteString feeTerminalId = null;
	private Byte feeTerminalType = null;
	private Byte tpPid = null;
	private Byte tpUdhi = null;
	/**
	 * The message format defaults to the protocol's GBK constant, so content is exported with that
	 * format unless setMsg_Fmt or an import replaces it.
	 */
	private Byte msgFmt = new Byte((byte) Protocol.GBK_FORMAT);
	private String msgSrc = null;
	private String feeType = null;
	private String feeCode = null;
	private ByteString validTime = null;
	private ByteString atTime = null;
	private String srcId = null;
	private Byte destUsrTl = null;
	/**
	 * All destination terminals travel as one array under a single key, and toString shows only
	 * the first of them.
	 */
	private ByteString[] destTerminalIds = null;
	private Byte destTerminalType = null;
	private Byte msgLength = null;
	private String msgContent = null;
	private ByteString binContent = null;
	/**
	 * Read and written through getLink_Id and setLink_Id, but exported and imported under the
	 * Reserve key.
	 */
	private ByteString reserve = null;
	/************************/
	//Constructors
	/**
	 * Create the instance with proterties value setted.
	 * @param pdu PDU
	 * @throws InvalidException InvalidException
	 */
	public CMPPSubmit(PDU pdu)
		throws InvalidException {
		super();
		// imports throws InvalidException for a null PDU, so the constructor fails instead of
		// returning an unfilled object.
		imports(pdu);
	}

	/**
	 * Create the instance with default proterties values.
	 */
	public CMPPSubmit() {
		super();
	}

	/************************/
	/************************/
	/*
	 * protected methods
	 */
 /**
  * @see com.obnovia.cmpp.CMPPpdu#doExports(com.obnovia.adapter.PDU)
  */
	protected void doExports(PDU pdu) {
		// The base exports() puts the command id into the PDU only after this method returns, so
		// setting it here is what puts 0x4 in the header; without it a message built without a PDU
		// would carry a null id.
		setCommandID(new Long(COMMAND_ID));
		// Each key here must match the key doImports reads, so changing a constant changes both
		// directions at once; null fields are passed to put as they are.
		pdu.put(MSG_ID, msgId);
		pdu.put(PK_TOTAL, pkTotal);
		pdu.put(PK_NUMBER, pkNumber);
		pdu.put(REGISTERD_DELIVERY, registeredDelivery);
		pdu.put(MSG_LEVEL, msgLevel);
		pdu.put(SERVICE_ID, serviceId);
		pdu.put(FEE_USERTYPE, feeUserType);
		pdu.put(FEE_TERMINAL_ID, feeTerminalId);
		pdu.put(FEE_TERMINAL_TYPE, feeTerminalType);
		pdu.put(TP_PID, tpPid);
		pdu.put(TP_UDHI, tpUdhi);
		pdu.put(MSG_FMT, msgFmt);
		pdu.put(MSG_SRC, msgSrc);
		pdu.put(FEETYPE, feeType);
		pdu.put(FEECODE, feeCode);
		pdu.put(VALID_TIME, validTime);
		pdu.put(AT_TIME, atTime);
		pdu.put(SRC_ID, srcId);
		pdu.put(DESTUSR_TL, destUsrTl);
		// Stored as the array itself, not element by element, which is why doImports casts this
		// key back to ByteString[].
		pdu.put(DEST_TERMINAL_ID, destTerminalIds);
		pdu.put(DEST_TERMINAL_TYPE, destTerminalType);
		pdu.put(MSG_LENGTH, msgLength);
		pdu.put(MSG_CONTENT, msgContent);
		pdu.put(BIN_CONTENT, binContent);
		pdu.put(RESERVE, reserve);
	}

	/**
	 * @see com.obnovia.cmpp.CMPPpdu#doImports(com.obnovia.adapter.PDU)
	 */
	protected void doImports(PDU pdu) {
		// Each value is cast to its field's type, so a PDU holding another type under a key throws
		// ClassCastException; the field defaults are replaced by the returned value even when it
		// is null.
		msgId = (ByteString) pdu.get(MSG_ID);
		pkTotal = (Byte) pdu.get(PK_TOTAL);
		pkNumber = (Byte) pdu.get(PK_NUMBER);
		registeredDelivery = (Byte) pdu.get(REGISTERD_DELIVERY);
		msgLevel = (Byte) pdu.get(MSG_LEVEL);
		serviceId = (String) pdu.get(SERVICE_ID);
		feeUserType = (Byte) pdu.get(FEE_USERTYPE);
		feeTerminalId = (ByteString) pdu.get(FEE_TERMINAL_ID);
		feeTerminalType = (Byte) pdu.get(FEE_TERMINAL_TYPE);
		tpPid = (Byte) pdu.get(TP_PID);
		tpUdhi = (Byte) pdu.get(TP_UDHI);
		msgFmt = (Byte) pdu.get(MSG_FMT);
		msgSrc = (String) pdu.get(MSG_SRC);
		feeType = (String) pdu.get(FEETYPE);
		feeCode = (String) pdu.get(FEECODE);
		validTime = (ByteString) pdu.get(VALID_TIME);
		atTime = (ByteString) pdu.get(AT_TIME);
		srcId = (String) pdu.get(SRC_ID);
		destUsrTl = (Byte) pdu.get(DESTUSR_TL);
		destTerminalIds = (ByteString[]) pdu.get(DEST_TERMINAL_ID);
		destTerminalType = (Byte) pdu.get(DEST_TERMINAL_TYPE);
		msgLength = (Byte) pdu.get(MSG_LENGTH);
		msgContent = (String) pdu.get(MSG_CONTENT);
		binContent = (ByteString) pdu.get(BIN_CONTENT);
		reserve = (ByteString) pdu.get(RESERVE);
	}

	/**
	 * @see com.obnovia.cmpp.CMPPpdu#dump()
	 */
	public void dump() {
		// Prefixes the line with msgId, which toString leaves out; a null msgId prints as the text
		// null here, because plain concatenation is used instead of NVL.
		logger.debug(msgId + "|" + toString());
	}

	public ByteString getBin_Content() {
		return binContent;
	}

	public ByteString[] getDest_terminal_Id() {
		return destTerminalIds;
	}

	public Byte getDest_terminal_type() {
		return destTerminalType;
	}

	public String getFeeCode() {
		return feeCode;
	}

	public String getFeeType() {
		return feeType;
	}

	public Byte getFeeUserType() {
		return feeUserType;
	}

	public ByteString getFee_terminal_Id() {
		return feeTerminalId;
	}

	public Byte getFee_terminal_type() {
		return feeTerminalType;
	}

	/**
	 * Returns the reserve field, so link id and Reserve are one value.
	 */
	public ByteString getLink_Id() {
		return reserve;
	}

	public String getMsg_Content() {
		return msgContent;
	}

	public Byte getMsg_Fmt() {
		return msgFmt;
	}

	public ByteString getMsg_Id() {
		return msgId;
	}

	public String getMsg_src() {
		return msgSrc;
	}

	public Byte getPk_number() {
		return pkNumber;
	}

	public Byte getPk_total() {
		return pkTotal;
	}

	public Byte getRegisterd_Delivery() {
		return registeredDelivery;
	}

	public String getService_Id() {
		return serviceId;
	}

	public String getSrc_Id() {
		return srcId;
	}

	public Byte getTP_udhi() {
		return tpUdhi;
	}

	public void setBin_Content(ByteString content) {
		binContent = content;
	}

	public void setDest_terminal_Id(ByteString[] terminals) {
		destTerminalIds = terminals;
	}

	public void setDest_terminal_type(Byte type) {
		destTerminalType = type;
	}

	public void setFeeCode(String s) {
		feeCode = s;
	}

	public void setFeeType(String s) {
		feeType = s;
	}

	public void setFeeUserType(Byte feetype) {
		feeUserType = feetype;
	}

	public void setFee_terminal_Id(ByteString id) {
		feeTerminalId = id;
	}

	public void setFee_terminal_type(Byte type) {
		feeTerminalType = type;
	}

	public void setLink_Id(ByteString link) {
		reserve = link;
	}

	public void setMsg_Content(String content) {
		msgContent = content;
	}

	public void setMsg_Fmt(Byte fmt) {
		msgFmt = fmt;
	}

	public void setMsg_Id(ByteString id) {
		msgId = id;
	}

	public void setMsg_src(String s) {
		msgSrc = s;
	}

	public void setPk_number(Byte number) {
		pkNumber = number;
	}

	public void setPk_total(Byte total) {
		pkTotal = total;
	}

	public void setRegisterd_Delivery(Byte delivery) {
		registeredDelivery = delivery;
	}

	public void setService_Id(String s) {
		serviceId = s;
	}

	public void setSrc_Id(String s) {
		srcId = s;
	}

	public void setTP_udhi(Byte udhi) {
		tpUdhi = udhi;
	}

	/***********************/
 /*
  * public methods
  */
 /**
  * @see java.lang.Object#toString()
  */
	public String toString() {
		// NVL turns each null field into an empty string, so every field keeps its slot and the
		// line ends with a bar; msgId and msgLength are left out, and the destination slot is
		// empty for a null or zero-length array and otherwise holds only element 0. With the
		// no-arg constructor the line starts 1|1|1|| from pkTotal, pkNumber, registeredDelivery
		// and a null msgLevel.
		return new StringBuffer()
			.append(NVL(pkTotal))
			.append("|")
			.append(NVL(pkNumber))
			.append("|")
			.append(NVL(registeredDelivery))
			.append("|")
			.append(NVL(msgLevel))
			.append("|")
			.append(NVL(serviceId))
			.append("|")
			.append(NVL(feeUserType))
			.append("|")
			.append(NVL(feeTerminalId))
			.append("|")
			.append(NVL(feeTerminalType))
			.append("|")
			.append(NVL(tpPid))
			.append("|")
			.append(NVL(tpUdhi))
			.append("|")
			.append(NVL(msgFmt))
			.append("|")
			.append(NVL(msgSrc))
			.append("|")
			.append(NVL(feeType))
			.append("|")
			.append(NVL(feeCode))
			.append("|")
			.append(NVL(validTime))
			.append("|")
			.append(NVL(atTime))
			.append("|")
			.append(NVL(srcId))
			.append("|")
			.append(NVL(destUsrTl))
			.append("|")
			.append(destTerminalIds != null && destTerminalIds.length > 0 ? destTerminalIds[0].toString() : "")
			.append("|")
			.append(NVL(destTerminalType))
			.append("|")
			.append(NVL(msgContent))
			.append("|")
			.append(NVL(binContent))
			.append("|")
			.append(NVL(reserve))
			.append("|")
			.toString();
	}
}
