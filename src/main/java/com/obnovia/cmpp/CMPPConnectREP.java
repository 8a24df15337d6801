/*
 * Holds the three fields of a connect response (status, authenticator and version) and moves them
 * to and from a generic PDU under fixed string keys. doExports stamps the command ID and writes
 * the fields. doImports casts them back, and the PDU constructor hands its argument to the
 * inherited imports. caculateAuthISMG builds an authenticator value from a status, a source value
 * and a shared string.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import org.apache.java.security.MD5;
import org.apache.log4j.Logger;

public class CMPPConnectREP
	extends CMPPpdu
{
	
	public static final String AUTHENTICATOR_ISMG = "AuthenticatorISMG";
	public static final int COMMAND_ID = 0x80000001;
	private static final Logger logger = Logger.getLogger(CMPPConnectREP.class);
	public static final String STATUS = "Status";
	public static final String VERSION = "Version";
	private ByteString authISMG = null;
	private Long status = null;
	private Byte version = null;
    
    public CMPPConnectREP()
    {
    	
    }
    
    public CMPPConnectREP(PDU pdu)
    	throws InvalidException
    {
    	imports(pdu);
    }
    
    // MD5 digest over the status text, the authenticator source and the shared secret
    public static ByteString caculateAuthISMG(Long status, ByteString authSource, String secrete)
		throws InvalidException
	{
		// Any NullPointerException inside this block, for example from a null status or secrete,
		// is logged and turned into InvalidException, so callers only see that checked type.
		try
		{
			ByteString data = new ByteString();
			// Status goes in as its decimal text, so a status of 0 adds the single character 0
			// rather than a fixed-width integer. Both getBytes calls here use the platform default
			// charset.
			data = data.concat(new ByteString(status.toString().getBytes()));
			data = data.concat(authSource);
			data = data.concat(new ByteString(secrete.getBytes()));
			MD5 md5 = new MD5();
			ByteString md5Data = new ByteString(md5.digest(data.toByteArray()));
			logger.debug("Caculated data [" + md5Data + "]");
			return md5Data;
		}
		catch(NullPointerException e)
		{
			logger.error("Invalid IE value: " + e.getMessage());
		}
		throw new InvalidException();
	}
	
	protected void doExports(PDU pdu)
	{
		// Sets the command ID on this object on every export, so a response built with the
		// no-argument constructor needs no separate call before exporting.
		setCommandID(new Long(COMMAND_ID));
		pdu.put(STATUS, status);
		pdu.put(AUTHENTICATOR_ISMG, authISMG);
		pdu.put(VERSION, version);
	}
	
	protected void doImports(PDU pdu)
	{
		// Each cast requires the PDU to hold a Long, a ByteString and a Byte under these keys; a
		// value of another type throws ClassCastException out of this method.
		status = (Long)pdu.get(STATUS);
		authISMG = (ByteString)pdu.get(AUTHENTICATOR_ISMG);
		version = (Byte)pdu.get(VERSION);
	}
	
	public void dump()
	{
		logger.debug("Status [" + status + "]");
		logger.debug("Authentication ISMG [" + authISMG + "]");
		logger.debug("Version [" + version + "]");
	}
	
	public ByteString getAuthISMG()
	{
		return authISMG;
	}
	
	public Long getStatus()
	{
		return status;
	}
	
	public Byte getVersion()
	{
		return version;
	}
	
	public void setAuthISMG(ByteString theAuthISMG)
	{
		authISMG = theAuthISMG;
	}
	
	public void setStatus(Long theStatus)
	{
		status = theStatus;
	}
	
	public void setVersion(Byte theVersion)
	{
		version = theVersion;
	}
}
