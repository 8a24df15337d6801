/*
 * Connect request PDU of the CMPP login, holding source address, authenticator, version and
 * timestamp, copied to and from a PDU under fixed key names. A static helper computes the MD5
 * authenticator from a request's source address and timestamp plus a shared secret.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.OctetStringIE;
import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.java.security.MD5;
import org.apache.log4j.Logger;

public class CMPPConnect extends CMPPpdu {

    public static final int COMMAND_ID = 0x00000001;
    static private final Logger logger = Logger.getLogger(CMPPConnect.class);

    public static final String SOURCE_ADDR = "Source_Addr";
    public static final String AUTHENTICATOR_SOURCE = "AuthenticatorSource";
    public static final String VERSION = "Version";
    public static final Byte PROTOCOL_VERSION = new Byte((byte) 48);
    public static final String TIME_STAMP = "Timestamp";

    private String sourceAddr = null;
    private ByteString authSource = null;
    private Byte version = null;
    private Long timeStamp = null;

    /**
     * The digest input is the source address bytes, nine zero bytes, the secret bytes, then the
     * timestamp's decimal text passed through leftAsciiPadding to width 10. The result is the
     * 16-byte MD5 of that input. Bytes come from String.getBytes, so the platform default charset
     * applies. Example: timestamp 912235959 gives the nine-character text "912235959", padded to
     * ten.
     */
    public static ByteString caculateAuthSource(CMPPConnect request, String iSharedSecret) throws InvalidException{
        try{
            ByteString sourceAddr = new ByteString(request.getSourceAddr().getBytes());
            ByteString sharedSecret = new ByteString(iSharedSecret.getBytes());
            ByteString timeStamp = OctetStringIE.leftAsciiPadding(new ByteString((request.getTimeStamp().toString()).getBytes()), 10);

            ByteString authData = new ByteString().concat(sourceAddr)
                                        .concat(new ByteString(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0}))
                                        .concat(sharedSecret)
                                        .concat(timeStamp);
            logger.debug("source Addr [" + sourceAddr + "].");
            logger.debug("Time Stamp [" + timeStamp + "].");

            MD5 md5 = new MD5();
            ByteString caculatedAuthData = new ByteString(md5.digest(authData.toByteArray()));
            logger.debug("Caculated data [" + caculatedAuthData + "]");
            return caculatedAuthData;
        }catch(NullPointerException npe){
            logger.error("Invalid IE value: " + npe.getMessage());
            throw new InvalidException();
        }
    }

    public CMPPConnect(PDU pdu) throws InvalidException {
        super();
        imports(pdu);
    }

    public CMPPConnect(){
        super();
    }

    /**
     * Key names are shared with doImports, so a PDU exported here imports back into the same
     * fields.
     */
    protected void doExports(PDU pdu) {
        setCommandID(new Long(COMMAND_ID));
        pdu.put(SOURCE_ADDR, sourceAddr);
        pdu.put(AUTHENTICATOR_SOURCE, authSource);
        pdu.put(VERSION, version);
        pdu.put(TIME_STAMP, timeStamp);
    }

    /**
     * Each cast assumes the value types used in doExports; another type under a key throws
     * ClassCastException.
     */
    protected void doImports(PDU pdu) {
        sourceAddr = ((String)pdu.get(SOURCE_ADDR));
        authSource = (ByteString)pdu.get(AUTHENTICATOR_SOURCE);
        version = (Byte)pdu.get(VERSION);
        timeStamp = (Long)pdu.get(TIME_STAMP);
    }

    public void dump() {
        logger.debug("Source Addr [" + sourceAddr + "]");
        logger.debug("Authentication Source [" + authSource + "]");
        logger.debug("Version [" + version + "]");
        logger.debug("Time Stamp [" + timeStamp + "]");
    }

    public ByteString getAuthSource() {
        return authSource;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Byte getVersion() {
        return version;
    }

    public void setAuthSource(ByteString string) {
        authSource = string;
    }

    public void setSourceAddr(String string) {
        sourceAddr = string;
    }

    public void setTimeStamp(Long l) {
        timeStamp = l;
    }

    public void setVersion(Byte byte1) {
        version = byte1;
    }

}
