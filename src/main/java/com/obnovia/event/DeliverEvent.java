/*
 * Carries an inbound CMPPDeliver together with a session manager and a target string. The
 * constructor rejects a null manager or deliver with InvalidException but accepts a null target.
 * destroy holds no resources and only logs.
 */
package com.obnovia.event;

import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.exception.InvalidException;
import com.obnovia.server.SessionManager;

import org.apache.log4j.Logger;

public class DeliverEvent implements Event {
    private static final Logger logger = Logger.getLogger(DeliverEvent.class);

    private CMPPDeliver deliver = null;
    private SessionManager sessionManager = null;
    /**
     * The target is not validated and may be null.
     */
    private String target = null;
    
    public DeliverEvent(String _target,SessionManager _sessionManager, CMPPDeliver _deliver)
        throws InvalidException {
        logger.debug("Validate the input params.");
        
        if (_sessionManager == null) {
            logger.error("Invalid Session Manager.");
            throw new InvalidException();
        }

        if (_deliver == null) {
            logger.error("Invalid CMPP Submit.");
            throw new InvalidException();
        }
        
        
        target = _target;
        deliver = _deliver;
        sessionManager = _sessionManager;

    }

    public void destroy() {
        logger.debug("Nothing to be done.");
    }

    /**
         * @return Returns the deliver.
         */
    public CMPPDeliver getDeliverd() {
        // Returns the same deliver instance that was passed to the constructor.
        return deliver;
    }

    /**
     * @return Returns the sessionManager.
     */
    public SessionManager getSessionManager() {
        return sessionManager;
    }
/**
     * @return Returns the target.
     */
    public String getTarget() {
        return target;
    }
}
