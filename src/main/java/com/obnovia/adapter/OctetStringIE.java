package com.obnovia.adapter;

import com.obnovia.castor.protocol.OctetStringType;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import org.apache.log4j.Logger;

public class OctetStringIE extends Adapter
{
	private static final Logger logger = Logger.getLogger(OctetStringIE.class);

	private OctetStringType octetStringType;

	/*
	 * Configured length.
	 */
	int length;

	private final int numberRef;

	/**
	 * 
	 * @param octetStringType
	 * @param name
	 * @throws InvalidException
	 */
	public OctetStringIE(OctetStringType octetStringType, String name)
			throws InvalidException
	{
		if (octetStringType == null)
		{
			logger.error("Invalid Octet String Type.");
			throw new InvalidException();
		}
		
		this.octetStringType = octetStringType;

		String lengthRef = octetStringType.getLengthRef();
		setLengthRef(lengthRef);

		length = octetStringType.getLength();
		numberRef = octetStringType.getNumberRef();

		setName(name);

		logger.debug("IE [" +name+ "] Length [" +length+ "].");
		logger.debug("IE [" +name+ "] Length Ref [" +lengthRef+ "].");
		logger.debug("Number Ref to [" +numberRef+ "].");
	}

	/**
	 * Pads with byte(0) or cuts the bytes to the given length.
	 * 
	 * @param bytes
	 *            to be checked
	 * @param length
	 *            the correct length
	 * @return the length checked bytes.
	 */
	public static ByteString checkLength(ByteString bytes, int length)
	{
		ByteString ret = null;
		// A null input becomes empty and is then padded with zero bytes to the full length. For
		// example, 3 bytes with length 5 gain two zero bytes, and 7 bytes are cut to the first 5.
		if (bytes == null)
		{
			ret = new ByteString();
		} else
		{
			ret = new ByteString(bytes);
		}

		int givenLength = ret.length();

		if (givenLength < length)
		{
			byte[] defaultBytes = new byte[length - givenLength];
			ret = ret.concat(new ByteString(defaultBytes));
			logger.debug("Short of length, added it up with byte(0).");
		} else if (givenLength > length)
		{
			ret = ret.substring(0, length);
			logger.info("Value cutted from [" +givenLength+ "] to [" +length+ "]");
			logger.info("Value from [" +bytes+ "] to [" +ret+ "].");
		}
		return ret;
	}

	public void decode(ByteString metaData, PDU dataUnit)
			throws FailureException
	{
		/*
		 * Divide by other number
		 */
		if (numberRef > 0)
		{
			logger.debug("Divide by the number [" +numberRef+ "].");

			// Integer division drops trailing bytes shorter than one block. For example, 10 bytes
			// with numberRef 4 give two blocks, and the last 2 bytes are lost.
			int divided = metaData.length() / numberRef;
			ByteString[] bytesBlocks = new ByteString[divided];

			/* decode one by one */
			for (int i = 0; i < divided; i++)
			{
				int start = i * numberRef;
				bytesBlocks[i] = metaData.substring(start, start + numberRef);
			}

			// With numberRef the key holds a ByteString[], otherwise a ByteString; encode checks
			// for both.
			dataUnit.put(getName(), bytesBlocks); // array of bytes
			logger.debug("Key [" +getName()+ "] with Values.");
			return;
		}

		dataUnit.put(getName(), metaData); // array of bytes
		logger.debug("Key [" +getName()+ "] : Value [" +metaData+ "].");
	}

	public ByteString encode(PDU dataUnit) throws FailureException
	{
		ByteString bytes = null;
		
		String lengthRef = getLengthRef();

		/*
		 * no length ref.
		 */
		if (lengthRef == null)
		{
			Object value = dataUnit.get(getName());
			if (value instanceof ByteString[]) // blocks decoded with a number ref
			{
				ByteString[] bytesBlocks = (ByteString[]) value;
				bytes = new ByteString();
				for (int i = 0; i < bytesBlocks.length; i++)
				{
					// Each block is padded or cut to numberRef, then the joined result is padded
					// or cut to the configured length.
					bytes = bytes.concat(checkLength(bytesBlocks[i], numberRef));
				}
				return checkLength(bytes, this.length);
			}
			// The value must otherwise be a ByteString or null; null yields the configured length
			// of zero bytes.
			bytes = checkLength((ByteString) value, this.length);
			return bytes;
		}

		/*
		 * With a reference length
		 */

		if (numberRef > 0)
		{
			/*
			 * Multiply by the number if configured.
			 */
			logger.debug("Multiplied by the number [" +numberRef+ "].");

			bytes = new ByteString();

			ByteString[] bytesBlocks = (ByteString[]) dataUnit.get(getName());
			if (bytesBlocks == null)
			{
				logger.error("[" +getName()+ "] not found.");
				throw new FailureException();
			}

			/* encode one by one */
		
			for (int i = 0; i < bytesBlocks.length; i++)
			{
				// Null blocks are skipped, not padded, so they are not counted in the stored
				// length.
				if (bytesBlocks[i] == null)
				{
					logger.warn("Null Value String.");
					continue;
				}

				bytes = bytes.concat(checkLength(bytesBlocks[i], numberRef));
			}
		} else /* normal case(single byte) */
		{
			ByteString value = (ByteString) dataUnit.get(getName());
			if (value == null)
			{
				logger.debug("[" +getName()+ "] not found.");
				value = new ByteString();
			}

			bytes = value;
		}

		int valueLength = bytes.length();
		
		// do number multiple if there's such configuration.
		if (numberRef > 0)
		{
			// The stored length counts blocks, not bytes. For example, 3 blocks of 21 bytes give
			// 63 bytes and a stored 3.
			valueLength = valueLength / numberRef;
		}

		/* Set the value for the referenced length field */
		logger.debug("Set the Reference Length value [" +valueLength+ "].");
		// The field named by lengthRef reads this value, so this IE must encode before that field
		// does.
		dataUnit.put(lengthRef, new Integer(valueLength));

		return bytes;
	}

	/**
	 * Left pads with ASCII '0' or cuts the bytes to the given length.
	 * 
	 * @param bytes
	 * @param length
	 * @return
	 */
	public static ByteString leftAsciiPadding(ByteString bytes, int length)
	{
		ByteString ret = new ByteString(bytes);
		int givenLength = ret.length();

		if (givenLength < length)
		{
			byte[] charBegin = new byte[length - givenLength];
			for (int i = 0; i < charBegin.length; i++)
			{
				charBegin[i] = (byte) '0'; // "0"
			}

			// For example, "42" with length 5 becomes "00042", while "123456" with length 4 keeps
			// the leftmost "1234".
			ret = new ByteString(charBegin).concat(ret);
			logger.debug("Short of length, added it up.");
		} else if (givenLength > length)
		{
			ret = ret.substring(0, length);
		}
		return ret;
	}

	/**
	 * conditional referenced get the length of the metaData, dataUnit must not
	 * be null.
	 * 
	 * @param dataUnit
	 * @return
	 * @throws NotAvailableException
	 * @throws FailureException
	 */
	public int length(PDU dataUnit) throws NotAvailableException,FailureException
	{
		// Checked before lengthRef, so null fails even for a fixed-length string.
		if (dataUnit == null)
		{
			logger.error("Invalid PDU for reference.");
			throw new FailureException();
		}

		String lengthRef = getLengthRef();

		if (lengthRef == null)
		{
			logger.debug("Fixed length String.");
			return this.length;
		}

		/*
		 * reference PDU key for it.
		 */
		logger.debug("Referenced length String.");
		Number messageLength = (Number) dataUnit.get(lengthRef);

		if (messageLength == null)
		{ // referenced length field NOT set.
			logger.debug("Length Ref not found.");
			// Raised when the length field has not been decoded into dataUnit yet.
			throw new NotAvailableException();
		}

		int ret = messageLength.intValue();
		if (ret < 0)
			ret += (messageLength instanceof Short) ? 0x10000 : 0x100; // fix byte and short numbers
		if (ret < 0)
		{
			logger.error("Too long a message.");
			throw new FailureException();
		}

		// do number multiple if there's such configuration.
		if (numberRef > 0)
		{
			logger.debug("Multiply the number [" +numberRef+ "].");
			// Converts the block count back to bytes, for example 3 * 21 = 63.
			ret = ret * numberRef;
		}

		return ret;
	}
}
