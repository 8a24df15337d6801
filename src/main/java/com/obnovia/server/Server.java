/*
 * Gateway entry point. main loads the log4j configuration, then builds shared objects from system
 * properties: a SessionManager holding an SMSClient to the ISMG, a Commander, a deliver client and
 * a Protocol. A daemon-style reader thread pulls each CMPP_DELIVER from the ISMG and hands it to
 * the Commander as an SMSEvent. The main thread accepts SP sockets forever, giving each its own
 * thread that runs login. login checks the CMPP_CONNECT with answer, registers the session and
 * passes a ServerEvent to the Commander. answer is public and static so other classes, such as
 * ISMGStub, can reuse the same authentication check.
 */
package com.obnovia.server;

import com.obnovia.adapter.Protocol;
import com.obnovia.castor.client.Client;
import com.obnovia.cmpp.CMPPConnect;
import com.obnovia.cmpp.CMPPConnectREP;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPXJDeliverClient;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.event.DeliverEvent;
import com.obnovia.event.SMSEvent;
import com.obnovia.event.ServerEvent;
import com.obnovia.exception.InvalidException;

import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * The start: reads the ISMG's deliveries and takes the SPs' logins.
 */
public class Server
{
    private static final Logger logger = Logger.getLogger(Server.class);

    /**
     * Milliseconds to pause after a failed delivery read, so a broken deliver connection is not
     * retried in a tight loop.
     */
    public static final long DELIVER_RETRY_INTERVAL = 5000;

    public static void main(String[] args) throws Exception
    {
        // Configures logging before anything else runs, so every later log call uses
        // log_config.xml from CONFIG_DIR.
        DOMConfigurator.configure(System.getProperty("CONFIG_DIR", "config/") + "log_config.xml");

        String ismgHost = System.getProperty("ISMG_HOST", "127.0.0.1");
        String sourceAddr = System.getProperty("SOURCE_ADDR", "901234");
        String sharedSecret = System.getProperty("SHARED_SECRET", "secret");
        final SessionManager sessionManager = new SessionManager(sourceAddr,
                new SMSClient(ismgHost, Integer.getInteger("ISMG_PORT", 7890).intValue(), sourceAddr, sharedSecret));
        final Commander commander = new Commander();
        final CMPPXJDeliverClient deliverClient = new CMPPXJDeliverClient(ismgHost,
                Integer.getInteger("ISMG_DELIVER_PORT", 7891).intValue(), sourceAddr, sharedSecret);
        final Protocol protocol = new Protocol();

        new Thread("Deliver_Reader")
        {
            public void run()
            {
                // This loop never ends. A failed read or dispatch is logged and retried after
                // DELIVER_RETRY_INTERVAL instead of stopping the reader.
                while (true)
                {
                    try
                    {
                        CMPPDeliver deliver = deliverClient.getDelivery();
                        // Each delivery is routed by its Dest_Id, with the SessionManager passed
                        // along so the event can reach the matching SP session.
                        commander.execute(new SMSEvent(new DeliverEvent(deliver.getDest_Id(), sessionManager, deliver)));
                    }
                    catch (Exception e)
                    {
                        logger.error("Failed to read a delivery, retry later: " + e);
                        Commander.sleep(DELIVER_RETRY_INTERVAL);
                    }
                }
            }
        }.start();

        ServerSocket serverSocket = new ServerSocket(Integer.getInteger("SERVER_PORT", 6511).intValue());
        logger.info("Listening on port [" + serverSocket.getLocalPort() + "].");
        // The accept loop never exits normally. Only an exception from accept ends main.
        while (true)
        {
            final Socket socket = serverSocket.accept();
            new Thread("Login_" + socket.getPort())
            {
                public void run()
                {
                    login(socket, protocol, sessionManager, commander);
                }
            }.start();
        }
    }

    /**
     * Answers an SP's CMPP_CONNECT, and runs its session once it is logged in.
     */
    private static void login(Socket socket, Protocol protocol, SessionManager sessionManager, Commander commander)
    {
        String ip = socket.getInetAddress().getHostAddress();
        SMSClient smsClient = null;
        Client client = null;
        try
        {
            // WINDOW_SIZE, default 16, is passed to each SP's SMSClient. ISMGStub passes 1 for its
            // sessions.
            smsClient = new SMSClient(new Connection(socket, protocol), Integer.getInteger("WINDOW_SIZE", 16).intValue());
            CMPPConnect connect = (CMPPConnect) smsClient.read(CMPPConnect.COMMAND_ID);
            client = sessionManager.getClient(connect.getSourceAddr());
            // An unknown Source_Addr gives a null client and therefore a null secret, which answer
            // turns into status 2.
            CMPPConnectREP rep = answer(connect, (client == null) ? null : client.getPasswd());
            if (rep.getStatus().longValue() != 0)
            {
                logger.warn("Login of [" + connect.getSourceAddr() + "] refused [" + rep.getStatus() + "].");
                smsClient.write(rep);
                smsClient.close();
                return;
            }
            // The session is registered under the SP's id before the success response is sent, so
            // it is already known when the SP starts sending after seeing status 0.
            sessionManager.addSMSClient(smsClient, client.getSp_id());
            smsClient.write(rep);
            commander.execute(new ServerEvent(sessionManager, smsClient, ip, socket.getPort(), client));
        }
        catch (Exception e)
        {
            logger.error("Login from [" + ip + "] failed: " + e);
            if (smsClient != null)
            {
                smsClient.close();
                // The session is removed from the SessionManager only when the Source_Addr matched
                // a client. Otherwise it is just closed.
                if (client != null)
                {
                    sessionManager.removeSMSClient(smsClient, client.getSp_id(), ip, socket.getPort());
                }
            }
        }
    }

    /**
     * Answers a CMPP_CONNECT: status 0 with the AuthenticatorISMG, 2 without
     * a secret for its Source_Addr, 3 for a wrong AuthenticatorSource.
     *
     * @param connect the request
     * @param secret the shared secret of its Source_Addr, or null
     */
    public static CMPPConnectREP answer(CMPPConnect connect, String secret) throws InvalidException
    {
        CMPPConnectREP rep = new CMPPConnectREP();
        // The response reuses the request's sequence number so the SP can pair it with its
        // CMPP_CONNECT.
        rep.setSequence(connect.getSequence());
        rep.setVersion(CMPPConnect.PROTOCOL_VERSION);
        if (secret == null)
        {
            rep.setStatus(new Long(2));
        }
        else if (!CMPPConnect.caculateAuthSource(connect, secret).equals(connect.getAuthSource()))
        {
            rep.setStatus(new Long(3));
        }
        else
        {
            rep.setStatus(new Long(0));
            // Only a successful login gets an AuthenticatorISMG, computed from status 0, the SP's
            // AuthenticatorSource and the shared secret.
            rep.setAuthISMG(CMPPConnectREP.caculateAuthISMG(rep.getStatus(), connect.getAuthSource(), secret));
        }
        return rep;
    }
}
