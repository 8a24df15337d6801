package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

/**
 * CMPP terminate response's DataClass.
 */
public class CMPPTerminateREP
	extends CMPPpdu {
	/************************/
	//constants
	private static final Logger logger = Logger.getLogger(CMPPTerminateREP.class);
	/**
	 * This is the terminate id 0x2 with the top bit set. It is a negative int and is matched that
	 * way in instance.
	 */
	public static final int COMMAND_ID = 0x80000002;

	/************************/
 /**
  * Create the instance with proterties value setted.
  * @param pdu PDU
  * @throws InvalidException InvalidException
  */
	public CMPPTerminateREP(PDU pdu)
		throws InvalidException {
		super();
		imports(pdu);
	}

	/**
	 * Create the instance with proterties value null or 0
	 */
	public CMPPTerminateREP() {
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
		// There are no body fields, so setting the id for exports is the only work.
		setCommandID(new Long(COMMAND_ID));
	}

	/**
	 * @see com.obnovia.cmpp.CMPPpdu#doImports(com.obnovia.adapter.PDU)
	 */
	protected void doImports(PDU pdu) {
	}

	/**
	 * @see com.obnovia.cmpp.CMPPpdu#dump()
	 */
	public void dump() {
	}

}
