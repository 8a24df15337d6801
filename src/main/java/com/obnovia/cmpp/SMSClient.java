/*
 * Runs one CMPP client session on top of CMPPClient, built either from an accepted connection or
 * by dialing out. The connection constructor creates a bounded message queue that acts as a send
 * window. The dialing constructor instead stores the source address and shared secret that
 * doConnect uses to log in. queue and permit put a placeholder into that queue and take one out,
 * and both return at once when there is no queue. submit sends one CMPPSubmit, reads its response,
 * checks that the sequences match, and then returns the message id or throws SubmitException with
 * the result code.
 */
package com.obnovia.cmpp;

import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SubmitException;
import com.obnovia.server.Commander;
import com.obnovia.server.Connection;
import com.obnovia.util.ByteString;
import com.obnovia.util.MessageQueue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class SMSClient extends CMPPClient {
    private static final Logger logger = Logger.getLogger(SMSClient.class);
    /**
     * Only the connection constructor creates this queue. On the dialing path it stays null, which
     * turns queue and permit into no-ops.
     */
    private MessageQueue messageQueue = null;

    /**
     * sourceAddress and sharedSecret are set only by the dialing constructor, and doConnect reads
     * both.
     */
    private String sourceAddress = null;
    private String sharedSecret = null;

    public SMSClient(Connection _connection, int queueSize)
        throws FailureException, InvalidException {
        super(_connection);
        // The queue name is "Client_" followed by the peer address, and queueSize sets the
        // window's maximum size.
        messageQueue = new MessageQueue("Client_"
                + _connection.getClientAddress(), queueSize);
    }

    public SMSClient(String _ip, int _port, String _sourceAddress, String _sharedSecret)
        throws FailureException {
        super(_ip, _port);
        sourceAddress = _sourceAddress;
        sharedSecret = _sharedSecret;
        
        // Null marks that a dialing client has no send window.
        messageQueue = null;

        logger.debug("Source Address [" + sourceAddress + "].");
        logger.debug("Shared Secret [******].");
    }

    public void close() {
        super.close();
        logger.warn("Invalidate the message queue.");
        logger.warn("Message Queue ["+messageQueue+"].");
        
        
        // A dialing client never has a queue, so it is invalidated only when one exists, after the
        // connection is closed.
        if(messageQueue!=null) {

        messageQueue.invalidate();

        }
        
        logger.warn("SMS client closed.");
    }

    protected void doConnect() throws FailureException {
        try {
            CMPPConnect connect = new CMPPConnect();
            connect.setSourceAddr(sourceAddress);
            // The pattern gives ten digits, so 5 March 14:07:09 formats as "0305140709" and parses
            // to 305140709 with the leading zero lost.
            SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss");

            long timeStamp = Long.parseLong(sdf.format(new Date()));

            connect.setTimeStamp(new Long(timeStamp));
            connect.setVersion(CMPPConnect.PROTOCOL_VERSION);

            // The authenticator is computed from the connect message after its source address and
            // timestamp are set, and the same value is then passed to caculateAuthISMG.
            ByteString authSource = CMPPConnect.caculateAuthSource(connect,
                sharedSecret);
            connect.setAuthSource(authSource);

            write(connect);

            CMPPConnectREP rep = (CMPPConnectREP) read(CMPPConnectREP.COMMAND_ID);

            Long status = rep.getStatus();
            // A missing status is treated like any non-zero status and fails the login.
            if (status == null || !status.equals(new Long(0))) {
                logger.error("Connect Failed [" + status + "].");
                throw new FailureException();
            }

            // Any InvalidException raised in this try block, including from this call, is turned
            // into FailureException below.
            CMPPConnectREP.caculateAuthISMG(status,
                authSource,  sharedSecret);
        } catch (InvalidException e) {
            logger.error("Invalid parameter.");
            throw new FailureException();
        }
    }

    /**
     * Takes one placeholder out of the window. An interruption or an invalid queue both surface as
     * FailureException.
     */
    public void permit() throws FailureException {
        if (messageQueue == null) {
            logger.info("Queue is not open.");
            return;
        }

        try {
            logger.info("Out Queue.");
            messageQueue.get();
            logger.info("Window size["
                    + messageQueue.getSize() + "/"
                    + messageQueue.getMaxSize() + "].");

        } catch (InterruptedException e) {
            logger.error("Out Queue action interrupted.");
            logger.warn("Window size["
                    + messageQueue.getSize() + "/"
                    + messageQueue.getMaxSize() + "].");
            throw new FailureException();
        } catch (InvalidException e) {
            logger.error("Queue is invalid.");
            throw new FailureException();
        }

    }

    /**
     * Unlike permit, this rethrows an invalid queue as InvalidException, so callers can tell a
     * closed window apart from an interruption.
     */
    public void queue() throws InvalidException, FailureException {

        if (messageQueue == null) {
            logger.info("Queue is not open.");
            return;
        }

        try {
            logger.info("In Queue.");
            // Only the count of entries matters here, so null serves as the placeholder.
            messageQueue.put(null);
            logger.info("Window size["
                    + messageQueue.getSize() + "/"
                    + messageQueue.getMaxSize() + "].");

        } catch (InterruptedException e) {
            logger.error("In Queue action interrupted.");
            logger.warn("Window size["
                    + messageQueue.getSize() + "/"
                    + messageQueue.getMaxSize() + "].");
            throw new FailureException();
        } catch (InvalidException e) {
            logger.error("Queue is invalid.");
            throw e;
        }
    }

    /**
     * Being synchronized keeps one write/read pair per client at a time, which the sequence check
     * below relies on.
     */
    public synchronized ByteString submit(CMPPSubmit submit)
        throws FailureException, InvalidException, SubmitException {

        if (submit == null) {
            logger.error("Invalide CMPP Submit request.");
            throw new InvalidException();
        }

        // clear any sequence previously assigned to the submit
        submit.setSequence(null);

        CMPPSubmitREP rep = null;
        Long sequence = null;
        ByteString msg_Id = null;
        try {
            submit.dump();

            write(submit);
            logger.info("CMPP_Submit sent out.");

            // The sequence is read only after write, so it holds the value that was in effect when
            // the message went out.
            sequence = submit.getSequence();
            rep = (CMPPSubmitREP) read(CMPPSubmitREP.COMMAND_ID);
            rep.dump();
        } catch (InvalidException e) {
            logger.error("Invalid request to submit.");
            throw e;
        } catch (FailureException e) {
            logger.error("Failed to submit .");
            throw e;
        }

        Long repSequence = rep.getSequence();
        // A response for a different request, for example expected 42 but received 41, fails the
        // whole submit.
        if (!repSequence.equals(sequence)) {
            logger.error("Sequece mismatch.");
            logger.error("Expected [" + sequence + "].");
            logger.error("Recieved [" + repSequence + "].");
            throw new FailureException();
        }

        byte result = rep.getResult().byteValue();

        if (result == CMPP_SUBMIT_SUCCESS) {
            msg_Id = rep.getMsg_Id();
            logger.info("Returned Msg_ID [" + msg_Id + "].");
        } else {

            // On this code the method waits 500 ms before throwing, which delays the caller's
            // retry. It still throws SubmitException.
            if (result == CMPP_SUBMIT_TOO_QUICK) {

                logger.warn("Too quick a submit, sleep 500 ms.");
                Commander.sleep(500);
            } else {
                logger.error("Unsuccessul submit status [" + result + "].");
            }

            throw new SubmitException(result);
        }

        return msg_Id;
    }

}
