/*
 * Reply to a heartbeat request, with command ID 0x80000008, carrying one Reserved byte that is
 * copied into and out of the PDU under the key "Reserved".
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

public class CMPPActiveTestREP extends CMPPpdu {

    public static final int COMMAND_ID = 0x80000008;
    static private final Logger logger = Logger.getLogger(CMPPActiveTestREP.class);

    public static final String RESERVED = "Reserved";

    /**
     * Null unless set or imported; export puts whatever value is held, null included.
     */
    private Byte reserved = null;

    public CMPPActiveTestREP(PDU pdu) throws InvalidException {
        super();
        imports(pdu);
    }

    public CMPPActiveTestREP(){
        super();
    }

    protected void doExports(PDU pdu) {
        setCommandID(new Long(COMMAND_ID));
        pdu.put(RESERVED, reserved);
    }

    protected void doImports(PDU pdu) {
        // The cast throws ClassCastException if the PDU holds a non-Byte value under this key.
        reserved = (Byte)pdu.get(RESERVED);
    }

    public void dump() {
        logger.debug(RESERVED + " [" + reserved + "]");
    }

    public Byte getReserved() {
        return reserved;
    }

    public void setReserved(Byte reserved) {
        this.reserved = reserved;
    }
}
