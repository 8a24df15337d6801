/*
 * Bundles a connected SMSClient with its session manager, peer ip and port, and client record. The
 * constructor rejects a null client, record or manager, but does not check ip. spId is copied from
 * the record at construction, so destroy unregisters under that value. destroy first closes the
 * client and then removes it from the session manager using spId, ip and port.
 */
package com.obnovia.event;

import com.obnovia.castor.client.Client;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.exception.InvalidException;
import com.obnovia.server.SessionManager;

import org.apache.log4j.Logger;

public class ServerEvent implements Event {
    private static final Logger logger = Logger.getLogger(ServerEvent.class.getName());
    private SMSClient smsClient = null;
    private final SessionManager sessionManager ;
    private final Client clientInfo;
    
    private final String ip;
    private final int port;
    private final String spId;

    public ServerEvent(SessionManager _sessionManager, SMSClient _smsClient, String _ip, int _port,Client _clientInfo)
        throws InvalidException {
        if (_smsClient == null) {
            logger.error("Invalid Connection.");
            throw new InvalidException();
        }

        if (_clientInfo == null) {
            logger.error("Invalid Shared Secret.");
            throw new InvalidException();
        }

        if (_sessionManager == null) {
            logger.error("Invalid Session Manager.");
            throw new InvalidException();
        }

        sessionManager = _sessionManager;
        smsClient = _smsClient;
        clientInfo = _clientInfo;
        ip = _ip;
        port = _port;
        // _clientInfo was null-checked above, so this read cannot hit a null record.
        spId = _clientInfo.getSp_id();
    }

    public void destroy() {
        logger.warn("Close the client.");
        smsClient.close();
        
        logger.warn("UnRegister the client [" + spId + ":" + port
            + "].");
        // Uses the same spId, ip and port recorded at construction to identify the registration
        // being removed.
        sessionManager.removeSMSClient(smsClient, spId, ip, port);
    }

    /**
     * @return Returns the clientInfo.
     */
    public Client getClientInfo() {
        return clientInfo;
    }

    /**
         * @return Returns the ip.
         */
    public String getIp() {
        return ip;
    }

    /**
     * @return Returns the port.
     */
    public int getPort() {
        return port;
    }

    /**
     * @return Returns the smsClient.
     */
    public SMSClient getSMSClient() {
        return smsClient;
    }

    /**
     * @return Returns the sessionManager.
     */
    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
