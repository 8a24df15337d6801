package com.obnovia.adapter;

import com.obnovia.castor.protocol.Case;
import com.obnovia.castor.protocol.SwitchElem;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.NotAvailableException;
import com.obnovia.util.ByteString;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * The Information Element (Adapter) of Conditional structure.
 */
public class SwitchIE extends Container {

    /**
     * The Logger used to log messages for this class.
     */
    private static final Logger logger = Logger.getLogger(SwitchIE.class);

    private final SwitchElem switchElem;
    private final String switchRef;
    private HashMap cases;

    /**
     * Creates Switch IE with a SwitchElem definition node and a Container
     * as its Owner.
     *
     * @param switchElem the <code>SwitchElem</code> definition of this IE
     * @param name the name of this IE
     * @param owner the Container that owns this Switch IE
     * @throws InvalidException if the specified Switch definition is null.
     * @throws FailureException if a case value is duplicated.
     */
    public SwitchIE(SwitchElem switchElem, String name, Container owner)
        throws InvalidException, FailureException {

        if(switchElem==null) {
            logger.error("Invalid Switch IE.");
            throw new InvalidException();
        }

        this.switchElem = switchElem;

        setOwner(owner);

        setName(name);

        String switchRef = switchElem.getSwitch();

        logger.debug("Switch Ref to [" + switchRef + "].");

        this.switchRef = switchRef;

        cases = new HashMap();
        
        int caseNum = switchElem.getCaseCount();

        logger.debug("Total [" + caseNum + "] cases.");

        ListIE listIE = null;
        Case aCase = null;
        String value = null;
        Object previous = null;

        // Each case becomes a ListIE owned by this switch and keyed by its value string.
        for (int i = 0; i < caseNum; i++) {

            aCase = switchElem.getCase(i);
            value = aCase.getValue();

            logger.debug("Case [" + value + "].");
            
            listIE = new ListIE(aCase.getInfor(), "Case: " + value, this);

            // HashMap.put returns the entry it replaced, so a non-null result means the case value
            // was already used and construction fails.
            previous = cases.put(value, listIE);

            if(previous!=null) {
                logger.error("Case [" + value + "] duplicated.");
                throw new FailureException();
            }            
        }
    }

    /**
     * The switch entry must already be in the PDU, so the field it names has to be decoded before
     * this one.
     */
    public void decode(ByteString bytes, PDU pdu)
        throws FailureException {

        Adapter adapter = selectAdapter( pdu );

        adapter.decode( bytes, pdu );
    }

    public ByteString encode(PDU pdu)
        throws FailureException {
        
        Adapter adapter = selectAdapter( pdu );
        
        ByteString bytes = adapter.encode( pdu );

        logger.debug( "Encoded bytes [" + bytes + "]." );        
        
        return bytes;
    }

    /**
     * Calculate the length of this Switch IE.
     *
     * @return the length of this Switch IE.
     * @throws NotAvailableException 
     * @throws FailureException 
     */
    public int length(PDU pdu)
        throws NotAvailableException, FailureException {

        Adapter adapter = selectAdapter( pdu );

        int length = adapter.length(pdu);
        
        logger.debug("Caculate length [" + length + "].");
        
        return length;
    }

    /**
     * Take an Adapter as a case selected by this switch.
     *
     * @return the adapter if found.
     */
    private Adapter selectAdapter( PDU pdu )
        throws FailureException {

        Object value = pdu.get( switchRef );

        if(value==null) {
            logger.error("Switch Reference [" + switchRef + "] value not set.");
            throw new FailureException();
        }            

        // Keys are compared as strings, so a numeric entry such as Integer 2 selects the case with
        // value "2".
        String key = value.toString();
        
        logger.debug("Referenc value [" + key + "].");

        
        Adapter adapter = (Adapter)cases.get(key);

        // A value with no matching case fails rather than being skipped.
        if(adapter==null) {
            logger.error("No cased adapter found for [" + key + "].");            
            throw new FailureException();
        }            

        return adapter;
    }
}
