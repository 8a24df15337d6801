package com.obnovia.adapter;

import com.obnovia.castor.protocol.CommandId;
import com.obnovia.castor.protocol.PDUBody;
import com.obnovia.castor.protocol.PDUHeader;
import com.obnovia.castor.protocol.ProtocolDefinition;
import com.obnovia.castor.protocol.TotalLength;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.apache.java.lang.Bytes;
import org.apache.log4j.Logger;

/**
 * Read configuration file and initialise the Protocol Which should be
 * total only one instance.
 */
public class Protocol
{
	static final public int ASCII_FORMAT = 0x00;
    
	static final public int GBK_FORMAT = 0x0F;
    
    static final public int UCS2_FORMAT = 0x08;
    
    
    public static String encoding(int code)
    {
    	// Unknown codes fall back to US-ASCII after a warning; ASCII_FORMAT keeps that default.
    	String encoding = "US-ASCII";
    	
        switch (code)
        {
            case ASCII_FORMAT:
            	break;
            	
    		case GBK_FORMAT:  
    			encoding = "GBK";
			    break;
    			
    		case UCS2_FORMAT:  
    			encoding = "UTF-16BE";
			    break;
    			
    		default:
    			logger.warn("Unknown encoding [" +code+ "]");
        }

    	logger.debug("Encoding ["  +encoding+ "].");
    	
    	return encoding;
    }
    
	/**
	 * Maps the configured command ID to its PDU body adapter.
	 */
	private final HashMap commands;

	/**
	 * Should be a configured constant.
	 */
	public static final String COMMAND_ID = "Command_ID";

	/**
	 * the entry key name of PDU_Body
	 */
	public static final String PDU_BODY = "PDU_Body";

	/**
	 * the entry key name of HEADER infomation
	 */
	public static final String PDU_HEADER = "PDU_Header";

	/**
	 * the entry key name of HEADER infomation(HEADER_Ies)
	 */
	public static final String PDU_HEADER_IES = "HEADER_IES";

    /**
     * the file that includes the definitions of the PDU
     */
    static public final String PDU_DEFINITION_FILE = "cmpp_definition.xml";
    
	/**
	 * Points to header definition.
	 */
	private final ListIE header;

	/**
	 * Root of the PDU configured
	 */
	private final ProtocolDefinition definition;
	
	/**
	 * the entry key name of total length
	 */
	public static final String TOTAL_LENGTH = "Total_Length";

	private static final Logger logger = Logger.getLogger(Protocol.class);
	
	/**
	 * Load file and parse the file.
	 * 
	 * @throws FailureException
	 */
	public Protocol() throws FailureException
	{
    	String filename = PDU_DEFINITION_FILE;

		logger.debug("Load the protocol definition file [" +filename+ "].");

		// Returns null when the file is not on the classpath. The InputStreamReader constructor
		// then throws NullPointerException, which the catch below turns into FailureException.
		InputStream input = ClassLoader.getSystemResourceAsStream(filename);
		logger.debug("Get System Resource input stream[" +
				input+
				"].");

		// Load the message defintion
		try
		{
			definition = ProtocolDefinition.unmarshal(new InputStreamReader(input));
		} catch (Exception e)
		{
			logger.error("Failed to config.");
			logger.error(e, e);
			throw new FailureException();
		} finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				} catch (IOException e)
				{
					logger.warn("Failed to close [" +filename+ "].");
				}
			}
		}
		
		// Built only after definition is loaded, because initHeader and initBodies read it.
		header = new ListIE(PDU_HEADER);
		commands = new HashMap();

		try
		{
			logger.debug("Init PDU Header.");
			initHeader();
			
			logger.debug("Init PDU Bodies.");
			initBodies();
		} catch (InvalidException e1)
		{
			logger.error("Failed to init PDU definitions.");
			throw new FailureException();
		}
	}
	
	/**
	 * Decode PDU from byte array.
	 * 
	 * @param pdu
	 * @return
	 * @throws FailureException
	 */
	public PDU decode(ByteString pdu) throws FailureException
	{
		try
		{
			PDU dataUnit = new PDU();
			int headerLength = headerLength();
			logger.debug("Header Length [" +headerLength+ "].");
			
			// The header is decoded first so Command_ID is in dataUnit before findAdapter runs for
			// the body.
			int len = totalLength(pdu.substring(0,headerLength), dataUnit);
			logger.debug("Total Length [" +len+ "].");
			
			// The body is taken as every byte after the header; len is only logged and does not
			// bound it.
			decode(pdu.substring(headerLength, pdu.length()), dataUnit);
			logger.debug("Got a PDU [" +dataUnit+ "]");
			
			return dataUnit;
		} catch (InvalidException e) {
			logger.error("Invalid input.");
			throw new FailureException();
		}
	}

	/**
	 * It's public because it used by other protocol.
	 * 
	 * @param pdu
	 * @param dataUnit
	 * @throws FailureException
	 */
	public void decode(ByteString pdu, PDU dataUnit) throws FailureException
	{
		Adapter adaptor = findAdapter(dataUnit);
		
		/*
		 * If cannot find, then it's OK.
		 */
		if (adaptor != null)
		{
			adaptor.decode(pdu, dataUnit);
		}		
	}
		
	/**
	 * Encode the PDU.
	 * 
	 * @param dataUnit
	 * @return
	 * @throws FailureException
	 */
	public ByteString encode(PDU dataUnit) throws FailureException
	{
		ByteString bytes = null;
		ByteString commandBody = null;

		// The total is header plus body; for example, a 12-byte header and a 9-byte body give 21.
		int totalLength = headerLength();
		/*
		 * Add length of command body.
		 */
		Adapter adaptor = findAdapter(dataUnit);
		if (adaptor != null)
		{			
			// The body is encoded before the header so Total_Length, and any values the body
			// writes into dataUnit, are set when the header encodes.
			commandBody = adaptor.encode(dataUnit);
			totalLength += commandBody.length();
		}

		logger.debug("Encode the header.");
		dataUnit.put(TOTAL_LENGTH, new Integer(totalLength));
		
		ByteString pduHeader = header.encode(dataUnit);
		logger.debug("Header encoded [" +pduHeader+ "]");
		
		if (commandBody != null)
		{
			bytes = pduHeader.concat(commandBody); 
		} else
		{
			bytes = pduHeader;
		}
		
		logger.debug("Encoded result [" +bytes+ "].");

		return bytes;
	}
	
	/**
	 * Find the PDU Body Adapter by key Command_ID.
	 * 
	 * @param dataUnit
	 * @return
	 * @throws FailureException
	 */
	private Adapter findAdapter(PDU dataUnit)
		throws FailureException
	{
		Adapter adaptor = null;
		ByteString key = null;
		
		// Command_ID must be held as a Long; any other wrapper type throws ClassCastException
		// here. A missing ID fails both encode and decode.
		Long commandID = (Long)dataUnit.get(COMMAND_ID);

		if (commandID != null)
		{
			// The key is the 4-byte form of the ID as rendered by ByteString.toString. It must
			// match the trimmed Command ID text from the definition file exactly.
			key = new ByteString(Bytes.toBytes(commandID.intValue()));
			logger.debug("Command ID [" +key+ "].");		
		}else
		{
			logger.error("Command ID not found.");
			throw new FailureException();
		}
		
		
		// An unmapped ID returns null; decode then skips the body, and encode emits only the
		// header.
		adaptor = (Adapter)commands.get(key.toString());

		return adaptor;
	}
	
	/**
	 * Without building the command_body, return the command_id decoded.
	 * For decodeBytes. 
	 * 
	 * @param dataUnit
	 * @return Command_ID
	 * @throws FailureException
	 */
	public static int getCommand(PDU dataUnit)
		throws InvalidException, FailureException
	{
		int commandID;

		if (dataUnit == null)
		{
			logger.error("Invalid PDU instance.");
			throw new InvalidException();
		}

		// Unlike findAdapter, a missing or mistyped-null ID here raises InvalidException.
		Long cid = (Long)dataUnit.get(Protocol.COMMAND_ID);

		if (cid == null)
		{
			logger.error("Command ID Not found.");
			throw new InvalidException();
		} else
		{
			commandID = cid.intValue();
			logger.debug("CMPP message [" +commandID+ "] --> "
					+ new ByteString(Bytes.toBytes(commandID)));
		}

		return commandID;
	}

	/**
	 * Get the default length for headers
	 * 
	 * @return
	 * @throws FailureException
	 */
	public int headerLength() throws FailureException
	{
		int ret = -1;

		try
		{
			// No data unit is passed, so the header length cannot depend on referenced values.
			// NotAvailableException becomes FailureException.
			ret = header.length(null);
		} catch (NotAvailableException e)
		{
			logger.error("Length is N/A.");
			throw new FailureException();
		}

		return ret;
	}
	
	/**
	 * Assume that the PDUS are all id bytes.
	 * @throws InvalidException
	 * @throws FailureException
	 */
	private void initBodies() 
		throws InvalidException, FailureException
	{
		PDUBody[] bodies = definition.getPDUBody();
		if(bodies == null){
		    logger.error("Invalide PDU Body definition.");
		    throw new InvalidException();
		}
		
		// The definition's count bounds the loop, not bodies.length. Duplicate command IDs leave
		// the later body in the map.
		int length = definition.getPDUBodyCount();
		PDUBody body;
		String name;
		String commandName;
		ListIE pCommand;
		logger.debug("Total [" +length+ "] PDUs.");
		for (int i = 0; i < length; i++)
		{
			body = bodies[i];

			name = body.getPduName();
			logger.debug("PDU Name [" +name+ "].");

			commandName = body.getCommandId().trim();
			logger.debug("Command ID [" +commandName+ "].");

			pCommand = new ListIE(body.getInfor(), name, null);			
			logger.debug("Map the Command [" +commandName+ "] to Adapter [" +pCommand+ "].");
			commands.put(commandName, pCommand);
		}
		
		logger.debug("PDU Body [" +commands+ "].");
	}
	
	/**
	 * 
	 * @throws FailureException 
	 */
	private void initHeader() 
		throws InvalidException, FailureException
	{
		PDUHeader pduHeader = definition.getPDUHeader();
		if(pduHeader==null)
		{
		    logger.error("Invalide PDU Header definition.");
		    throw new InvalidException();
		}
		
		/*
		 * 1.	generate and link total length and command id
		 */
		TotalLength total = pduHeader.getTotalLength();
		/*
		 * Make a reference to the TOTAL_LENGTH
		 */
		header.add(new NumberIE(total, TOTAL_LENGTH));
		

		CommandId commandid = pduHeader.getCommandId();
		// findAdapter and getCommand cast this field's value to Long, so its configured type must
		// be UINT or LONG, the two that decode to Long.
		header.add(new NumberIE(commandid, COMMAND_ID));
		
		/*
		 * 2.	generate and link header ie
		 */
		ListIE headerIes = new ListIE(pduHeader.getInfor(), PDU_HEADER_IES, null);
		header.add(headerIes);
	}
	
	/**
	 * 
	 * @param pdu
	 * @param dataUnit
	 * @return
	 * @throws InvalidException
	 * @throws FailureException
	 */
	public int totalLength(ByteString pdu, PDU dataUnit)
	throws InvalidException, FailureException
	{
		if (dataUnit == null)
		{
			logger.error("Invalid PDU instance.");
			throw new InvalidException();
		}
		
		/*
		 * parse the pdu's total length first.
		 */
		header.decode(pdu, dataUnit);
		
		// Any Number width is accepted; a missing value fails instead of defaulting.
		Number totalLength = (Number)dataUnit.get(TOTAL_LENGTH);
		
		if (totalLength == null)
		{
			logger.error("Total Length not set.");
			throw new FailureException();
		}
		int len = totalLength.intValue();
		logger.debug("Total length [" +len+ "]");

		return len;
	}
}
