/*
 * Heartbeat request PDU with no body fields: exporting only stamps command ID 0x00000008, and
 * importing reads nothing.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

public class CMPPActiveTest extends CMPPpdu {

    public static final int COMMAND_ID = 0x00000008;

    static private final Logger logger = Logger.getLogger(CMPPActiveTest.class);

    public CMPPActiveTest(PDU pdu) throws InvalidException {
        super();
        imports(pdu);
    }

    public CMPPActiveTest(){
        super();
    }

    /**
     * The command ID is set on every export, so a default-constructed instance is written with the
     * right type.
     */
    protected void doExports(PDU pdu) {
        setCommandID(new Long(COMMAND_ID));
    }

    protected void doImports(PDU pdu) {}

    public void dump() {}
}
