/*
 * Abstract CMPP client session over one Connection; subclasses supply the login handshake in
 * doConnect. Built from a host and port, it connects lazily on the first read or write and
 * reconnects after a failure has closed the link. It also starts an AliveKeeper thread that sends
 * an active test when nothing was read or written for keepAliveInterval. Built from an existing
 * Connection, it never reconnects and runs no keeper. The reading methods answer heartbeat and
 * terminate PDUs themselves and return only the awaited command.
 */
package com.obnovia.cmpp;

import com.obnovia.adapter.PDU;
import com.obnovia.adapter.Protocol;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SEOFException;
import com.obnovia.server.Connection;
import com.obnovia.util.ByteString;

import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

public abstract class CMPPClient{

    /**
     * Null means closed; the keeper thread reads it without locking and stops once it sees null.
     */
    private volatile Connection connection;

    private final Protocol protocol;

    private String host;

    private int port;

    private AliveKeeper aliveKeeper;

    private long keepAliveInterval;

    /**
     * Milliseconds of the last read or write, compared by the keeper against the current time; 0
     * until the first one.
     */
    private volatile long lastActiveTime;

    static private final Logger logger = Logger.getLogger(CMPPClient.class);

    public static final String KEEP_ALIVE_TIME_INTERVAL = "KEEP_ALIVE_TIME_INTERVAL";
    public static final int CMPP_SUBMIT_SUCCESS = 0;
    public static final int CMPP_SUBMIT_TOO_QUICK = 8;

    /**
     * True for host/port clients, which may reconnect; false when wrapping a given Connection,
     * whose closure is final.
     */
    public final boolean reusable;

    public synchronized void close(){
        if(connection != null){
            connection.close();
            connection = null;
            logger.debug("Closed.");
        }
    }

    /**
     * Synchronized, so concurrent callers open at most one socket. The order is socket and
     * Connection, then the subclass handshake, then the keeper; a handshake failure closes the new
     * connection, so no keeper starts for it. A non-reusable client only checks that its
     * connection is still open.
     */
    private synchronized void connect() throws FailureException {
        if(!reusable){
            if(null == connection){
                logger.error("Session instance, not reconnectable.");
                throw new FailureException();
            }
            return;
        }
        if(connection != null){
            logger.debug("Already connected.");
            return;
        }
        Socket socket = null;
        logger.info("Connect to [" + host + "] port [" + port + "].");
        try{
            socket = new Socket(host, port);
            connection = new Connection(socket, protocol);
        }catch(IOException ioe){
            logger.error("IOException: " + ioe.getMessage());
            throw new FailureException();
        }catch(InvalidException ie){
            logger.error("Inalid input.");
            throw new FailureException();
        }
        try{
            doConnect();
        }catch(FailureException fe){
            close();
            throw fe;
        }
        // A fresh keeper is started on every successful connect, reconnects included.
        aliveKeeper = new AliveKeeper();
        aliveKeeper.start();
    }

    protected abstract void doConnect() throws FailureException;

    public CMPPClient(String host, int port) throws FailureException {
        reusable = true;
        protocol = new Protocol();
        this.host = host;
        this.port = port;
        logger.debug("Host IP [" + host + "].");
        logger.debug("Port [" + port + "].");
        // Long.getLong reads the system property; if it is absent or not a number, the default 60
        // * 1000 = 60000 ms applies.
        keepAliveInterval = Long.getLong(KEEP_ALIVE_TIME_INTERVAL, 60 * 1000);
        logger.debug("CMPP Submit Channel keep aliver time [" + keepAliveInterval + "] ms.");
        connection = null;
        aliveKeeper = null;
        lastActiveTime = 0;
    }

    /**
     * keepAliveInterval is never read here and stays 0, and connect returns before it would start
     * a keeper.
     */
    public CMPPClient(Connection connection) throws FailureException, InvalidException {
        if(connection == null){
            logger.error("Invalid Connection instance.");
            throw new FailureException();
        }
        reusable = false;
        this.connection = connection;
        protocol = new Protocol();
    }

    /**
     * Waits for a DELIVER PDU and acknowledges it with a DELIVER reply echoing its sequence number
     * and Msg_Id. Any failure, the acknowledgement included, closes the connection and surfaces as
     * FailureException, so a reusable client reconnects on its next call.
     */
    public CMPPDeliver getDelivery() throws FailureException {
        CMPPDeliver deliver = null;
        Long sequence = null;
        ByteString msgId = null;
        CMPPDeliverREP deliverREP = null;
        try{
            deliver = (CMPPDeliver)read(CMPPDeliver.COMMAND_ID);
            logger.info("A message delivered.");
            sequence = deliver.getSequence();
            msgId = deliver.getMsg_Id();
            deliverREP = new CMPPDeliverREP();
            deliverREP.setSequence(sequence);
            deliverREP.setMsg_Id(msgId);
            write(deliverREP);
        }catch(InvalidException ie){
            logger.error("Invalid Param.");
            close();
            throw new FailureException();
        }catch(FailureException fe){
            logger.error("Can't receive the deliverd message.");
            close();
            throw fe;
        }catch(Exception ue){
            logger.error("Unexpected excpetion.");
            logger.error(ue, ue);
            close();
            throw new FailureException();
        }
        return deliver;
    }

    private void sendActiveTest() throws FailureException {
        write(new CMPPActiveTest());
    }

    // Filter and response to the protocol interaction.
    public CMPPpdu read(int commandID) throws FailureException, InvalidException{
        CMPPpdu pdu = null;
        int command = 0x00;
        try{
            do{
                pdu = read();
                logger.debug("Received a message.");
                lastActiveTime = System.currentTimeMillis();
                command = pdu.getCommandID().intValue();
                if(command == commandID){
                    break;
                }
                switch(command){
                    case CMPPActiveTest.COMMAND_ID:{
                        logger.debug("CMPP Active Test.");
                        Long sequence = ((CMPPActiveTest)pdu).getSequence();
                        CMPPActiveTestREP activeTestREP = new CMPPActiveTestREP();
                        activeTestREP.setSequence(sequence);
                        // These writes go straight to the connection, bypassing write's lock,
                        // reconnect and activity update.
                        connection.write(activeTestREP.exports());
                        logger.debug("Send an Active Test back.");
                        CMPPActiveTest test = new CMPPActiveTest();
                        connection.write(test.exports());
                        break;
                    }
                    case CMPPActiveTestREP.COMMAND_ID:
                        logger.debug("Got Active Test reply.");
                        break;
                    case CMPPTerminate.COMMAND_ID:{
                        logger.info("CMPP Terminate Request.");
                        Long sequence = ((CMPPTerminate)pdu).getSequence();
                        CMPPTerminateREP terminateREP = new CMPPTerminateREP();
                        terminateREP.setSequence(sequence);
                        connection.write(terminateREP.exports());
                        throw new SEOFException();
                    }
                    default:
                        logger.error("Unexpected [" + command + "] --> [" + pdu + "].");
                }
            }while(true);
        }catch(SEOFException seofe){
            logger.warn("Socket closed.");
            close();
            throw new FailureException();
        }
        return pdu;
    }

    /**
     * Reads one raw PDU and builds the CMPPpdu subclass matching its command. It connects first,
     * so the first read on a host/port client opens the session. Unlike read(int), a closed socket
     * here does not close the client.
     */
    public CMPPpdu read() throws FailureException {
        connect();
        if(connection == null){
            logger.error("Connection is not open.");
            throw new FailureException();
        }
        PDU pdu = null;
        CMPPpdu reply = null;
        try{
            pdu = connection.read();
            logger.debug("Received a message.");
            reply = CMPPpdu.instance(Protocol.getCommand(pdu), pdu);
        }catch(InvalidException ie){
            logger.error("Invalid connection instance.");
            throw new FailureException();
        }catch(SEOFException seofe){
            logger.warn("Socket closed.");
            throw new FailureException();
        }
        return reply;
    }

    /**
     * Halts the keeper first, so no active test is written during the terminate exchange. It then
     * sends a terminate request and waits for the reply, and whatever the outcome, the connection
     * is closed and nulled. Not synchronized; a client that is already closed sends nothing.
     */
    public void terminate(){
        if(aliveKeeper != null && aliveKeeper.isAlive()){
            logger.warn("Stop the alive keeper.");
            aliveKeeper.halt();
        }
        if(connection != null){
            try {
                logger.info("Send out Terminate request.");
                CMPPTerminate terminate = new CMPPTerminate();
                connection.write(terminate.exports());
                read(CMPPTerminateREP.COMMAND_ID);
                logger.info("Got Terminate reply.");
            } catch (FailureException e) {
                logger.error("Failed to Terminate Normally.");
            } catch (InvalidException e) {
                logger.error("Invalid param.");
            } finally {
                // A failed read may already have closed the connection and left it null, so it is
                // checked again.
                if(connection != null){
                    connection.close();
                }
                connection = null;
            }
        }
    }

    /**
     * Connects lazily, then refreshes lastActiveTime so the keeper postpones its heartbeat. A send
     * failure closes the connection, so a reusable client reconnects on the next call.
     */
    public synchronized void write(CMPPpdu pdu) throws FailureException {
        connect();
        try {
            if(connection != null){
                connection.write(pdu.exports());
            }
            lastActiveTime = System.currentTimeMillis();
        } catch (FailureException e) {
            logger.error("Failed to send out the CMPP PDU.");
            close();
            throw e;
        }
    }

    /**
     * While the connection is open, the thread sleeps half the interval if there was activity
     * within keepAliveInterval. Otherwise it sends an active test and sleeps a full interval.
     * Example with 60000 ms: activity 20000 ms ago means a 30000 ms sleep; activity 70000 ms ago
     * means send, then sleep 60000. A failed send or an interrupt ends the thread.
     */
    private class AliveKeeper extends Thread{

        private final CMPPClient client;

        private AliveKeeper(){
            super();
            client = CMPPClient.this;
            setName("Aliver_" + getName());
        }

        public void run() {
            logger.info("Started.");
            try{
                while(client.connection != null){
                    if((System.currentTimeMillis() - client.lastActiveTime) < client.keepAliveInterval){
                        logger.debug("Session is busy working.");
                        Thread.sleep(client.keepAliveInterval / 2);
                    }else{
                        logger.debug("Send out the ACTIVE_TEST.");
                        client.sendActiveTest();
                        Thread.sleep(client.keepAliveInterval);
                    }
                }
            }catch(FailureException e){
                logger.error("Failed to keep alive.");
            }catch(InterruptedException ie){
                logger.warn("Interrupted to stop.");
            }finally{
                logger.warn("The Session Alive Keeper stopped.");
            }
        }

        /**
         * The interrupt wakes the thread from sleep, and join waits until run has finished, so no
         * heartbeat is in flight after halt returns.
         */
        private void halt(){
            interrupt();
            try{
                join();
            }catch(InterruptedException ie){
                logger.error("Unexpected Interruption.");
            }finally{
                logger.info("Stopped.");
            }
        }
    }

}
