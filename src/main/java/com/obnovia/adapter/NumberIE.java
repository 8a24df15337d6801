package com.obnovia.adapter;

import com.obnovia.castor.protocol.NumberType;
import com.obnovia.castor.protocol.types.NumberTypePrimaryType;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import org.apache.java.lang.Bytes;
import org.apache.log4j.Logger;

/**
 * Numeric information element: encodes and decodes fixed size integers.
 */
public class NumberIE extends Adapter
{
	private static final Logger logger = Logger.getLogger(NumberIE.class);

	private final NumberType numberType;

	private final NumberTypePrimaryType primaryType;

	private final int typeCode;

	/**
	 * IE that is encoded before this one.
	 */
	private Adapter valueRef = null;

	/**
	 * 
	 * @param numberType
	 *            Number type definition
	 * @param name
	 * @throws InvalidException
	 */
	public NumberIE(NumberType numberType, String name) throws InvalidException
	{
		
		if (numberType == null)
		{
			logger.error("Invalid Number Type.");
			throw new InvalidException();
		}
		
		this.numberType = numberType;
		setName(name);

		primaryType = numberType.getPrimary();
		typeCode = primaryType.getType();

		logger.debug("[" + name + " type [" + typeCode + "] --> ["
				+ primaryType.toString() + "].");

		valueRef = null;
	}

	/**
	 * 
	 * @param metaData
	 * @param dataUnit
	 * @throws FailureException
	 */
	public void decode(ByteString metaData, PDU dataUnit)
			throws FailureException
	{
		Number number = null;

		byte[] bytes = metaData.toByteArray();
		switch (typeCode)
		{

			case NumberTypePrimaryType.BYTE_TYPE:
				// Each branch stores its own wrapper type: Byte, Short, Integer, or Long for UINT
				// and LONG. Readers cast on that, as Protocol does with Command_ID.
				number = new Byte(Bytes.toByte(bytes));
				break;
			case NumberTypePrimaryType.SHORT_TYPE:
				number = new Short(Bytes.toShort(bytes));
				break;
			case NumberTypePrimaryType.INT_TYPE:
				number = new Integer(Bytes.toInt(bytes));
				break;
			case NumberTypePrimaryType.UINT_TYPE:
			{
				// Add four left bytes to make a long bytes.
				ByteString longBytes = (new ByteString(new byte[4])).concat(metaData);
				// The four zero bytes in front widen the 4-byte field to the 8 bytes Bytes.toLong
				// reads, and the result is stored as a Long rather than an Integer.
				logger.debug("Uint [" +longBytes + "].");
				number = new Long(Bytes.toLong(longBytes.toByteArray()));
				logger.debug("Uint value [" +number+ "].");
				break;
			}
			case NumberTypePrimaryType.LONG_TYPE:
				number = new Long(Bytes.toLong(bytes));
				break;

			default:
				logger.error("Unexpected type [" +typeCode+ "].");
				throw new FailureException();
		}

		dataUnit.put(getName(), number);
		logger.debug("Key [" +getName()+ "] : Value [" +number+ "].");
	}

	/**
	 * 
	 * @param dataUnit
	 * @return
	 * @throws FailureException
	 */
	public ByteString encode(PDU dataUnit) throws FailureException
	{
		ByteString bytes = null;

		/*
		 * if there is a IE to be encoded before this one
		 */
		if (valueRef != null)
		{
			logger.debug("Encode the Reference Adapter first.");
			// The returned bytes are discarded. The call runs only so the referenced IE can put
			// values into dataUnit first, as OctetStringIE.encode does under its length ref.
			valueRef.encode(dataUnit);
		}

		Number number = (Number) dataUnit.get(getName());

		if (number == null)
		{
			logger.debug("[" +getName()+ "] value not found.");

			// A missing value is encoded as zero in the configured width rather than failing.
			number = new Integer(0);
			logger.debug("Take the default [" +number+ "] instead.");
		}

		if (numberType.hasMax())
		{
			int max = numberType.getMax();
			int value = number.intValue();
			if (value > max)
			{
				logger.error("[" +value+ "] exceeds the max[" +max+ "].");
				throw new FailureException();
			}
		}

		switch (typeCode)
		{

			case NumberTypePrimaryType.BYTE_TYPE:
				bytes = new ByteString(Bytes.toBytes(number.byteValue()));
				break;
			case NumberTypePrimaryType.SHORT_TYPE:
				bytes = new ByteString(Bytes.toBytes(number.shortValue()));
				break;
			case NumberTypePrimaryType.INT_TYPE:
				bytes = new ByteString(Bytes.toBytes(number.intValue()));
				break;
			case NumberTypePrimaryType.UINT_TYPE:
				// intValue keeps the low 32 bits, so a Long such as 4294967295 from a UINT decode
				// is written back as the same four bytes.
				bytes = new ByteString(Bytes.toBytes(number.intValue()));
				logger.debug("Uint [" +bytes+ "].");
				break;
			case NumberTypePrimaryType.LONG_TYPE:
				bytes = new ByteString(Bytes.toBytes(number.longValue()));
				break;

			default:
				logger.error("Unexpected type [" +typeCode+ "].");
				throw new FailureException();
		}

		return bytes;
	}

	/**
	 * Returns the IE that is encoded prior to this one, or null if there is
	 * none.
	 * 
	 * @return the reference adapter
	 */
	public Adapter getValueRef()
	{
		return valueRef;
	}
	
	/**
	 * Get the default length for bytes blocks.
	 * 
	 * @param dataUnit
	 * @return
	 * @throws NotAvailableException
	 */
	public int length(PDU dataUnit) throws NotAvailableException
	{
		// These sizes must agree with the byte counts encode produces for each type. dataUnit is
		// not read.
		switch (typeCode)
		{
			case NumberTypePrimaryType.BYTE_TYPE:
				return 1;
			case NumberTypePrimaryType.SHORT_TYPE:
				return 2;
			case NumberTypePrimaryType.INT_TYPE:
				return 4;
			case NumberTypePrimaryType.UINT_TYPE:
				return 4;
			case NumberTypePrimaryType.LONG_TYPE:
				return 8;
			default:
				logger.error("Unexpected type [" +typeCode+ "].");
				throw new NotAvailableException();
		}
	}

	/**
	 * Set the IE to be encoded before this one.
	 * 
	 * @param reference
	 *            the reference adapter to set
	 */
	public void setValueRef(Adapter reference)
	{
		this.valueRef = reference;
	}
}
