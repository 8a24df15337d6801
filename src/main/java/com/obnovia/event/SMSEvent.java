/*
 * Wraps a single DeliverEvent and rejects null with InvalidException. destroy only logs and does
 * not call destroy on the wrapped event.
 */
package com.obnovia.event;

import com.obnovia.exception.InvalidException;

import org.apache.log4j.Logger;

public class SMSEvent implements Event {
    private static final Logger logger = Logger.getLogger(SMSEvent.class.getName());
    private DeliverEvent deliverEvent = null;
    
    public SMSEvent(DeliverEvent _deliverEvent)throws InvalidException {
        logger.debug("Validate the input params.");
        
        if (_deliverEvent == null) {
            logger.error("Invalid CMPP Submit.");
            throw new InvalidException();
        }

        deliverEvent = _deliverEvent;
    }

    public void destroy() {
        logger.debug("Nothing to be done.");        
    }
    
    /**
     * Returns the wrapped instance passed to the constructor.
     */
    public DeliverEvent getEvent() {
        return deliverEvent;
    }
}
