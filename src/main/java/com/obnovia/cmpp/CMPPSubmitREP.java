/*
 * Carries the reply to a submit, a message id and a Long result, moving them to and from a PDU
 * through the base class's export and import steps; dump logs both values.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

/**
 * CMPP submit response's DataClass.
 */
public class CMPPSubmitREP extends CMPPpdu {
    /************************/
    private static final Logger logger = Logger.getLogger(CMPPSubmitREP.class);
    /**
     * Submit's command id 0x4 with the high bit set; as an int literal this is -2147483644, and
     * new Long in doExports keeps that negative value when widening.
     */
    public static final int COMMAND_ID = 0x80000004;
    public static final String MSG_ID = "Msg_Id";
    private ByteString msgId = null;
    public static final String RESULT = "Result";
    private Long result = null;
    /**
     * A shared Long of -1 to compare with getResult through equals, since result is held as a Long
     * object.
     */
    public static final Long SUBMIT_FAILURE = new Long(-1L);

    /************************/

    /**
     * Create the instance with proterties value setted.
     *
     * @param pdu PDU
     * @throws InvalidException InvalidException
     */
    public CMPPSubmitREP(PDU pdu) throws InvalidException {
        super();
        imports(pdu);
    }

    /**
     * Create the instance with proterties value null or 0
     */
    public CMPPSubmitREP() {
        super();
    }

    protected void doExports(PDU pdu) {
        setCommandID(new Long(COMMAND_ID));
        pdu.put(MSG_ID, msgId);
        pdu.put(RESULT, result);
    }

    protected void doImports(PDU pdu) {
        msgId = (ByteString) pdu.get(MSG_ID);
        // Cast directly, so a PDU holding another type under Result throws ClassCastException.
        result = (Long) pdu.get(RESULT);
    }

    /**
     * @see com.obnovia.cmpp.CMPPpdu#dump()
     */
    public void dump() {
        logger.debug("Result [" + result + "]");
        logger.debug("Msg_Id [" + msgId + "]");
    }

    public ByteString getMsg_Id() {
        return msgId;
    }

    public Long getResult() {
        return result;
    }

    public void setMsg_Id(ByteString id) {
        msgId = id;
    }

    public void setResult(Long result) {
        this.result = result;
    }
}
