/*
 * Drives SP logins against the shared in-process server: a login followed by an active test and a
 * terminate, a wrong secret and an unknown sp_id both refused, and an oversized frame causing the
 * server to drop the connection. The last test works on a SessionManager directly and checks that
 * ending a session unregisters its SP, so later deliveries to its numbers fail.
 */
package com.obnovia.server;

import com.obnovia.castor.client.Client;
import com.obnovia.cmpp.CMPPActiveTest;
import com.obnovia.cmpp.CMPPActiveTestREP;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPTerminate;
import com.obnovia.cmpp.CMPPTerminateREP;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.event.ServerEvent;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;

import java.io.DataOutputStream;
import java.net.Socket;

import junit.framework.TestCase;

/**
 * SP logins to the server started in-process, and the end of a session.
 */
public class LoginTest extends TestCase {

    protected void setUp() throws Exception {
        Gateway.start();
    }

    public void testLoginActiveTestAndTerminate() throws Exception {
        SMSClient sp = Gateway.login("client", "password", Gateway.SERVER_PORT);
        // The active test written by login is answered with an ActiveTestREP.
        assertNotNull(sp.read(CMPPActiveTestREP.COMMAND_ID));
        CMPPTerminate terminate = new CMPPTerminate();
        sp.write(terminate);
        // The reply carries the same sequence number as the request.
        assertEquals(terminate.getSequence(), sp.read(CMPPTerminateREP.COMMAND_ID).getSequence());
        sp.close();
    }

    public void testWrongSecretAndUnknownSpRefused() throws Exception {
        SMSClient refused = new SMSClient(Gateway.HOST, Gateway.SERVER_PORT, "client", "wrong");
        for (int i = 0; i < 2; i++) { // a refused client logs in again on its next write
            try {
                refused.write(new CMPPActiveTest());
                fail("A wrong secret logged in.");
            } catch (FailureException expected) {
            }
        }
        try {
            Gateway.login("nobody", "password", Gateway.SERVER_PORT);
            fail("An unknown SP logged in.");
        } catch (FailureException expected) {
        }
    }

    public void testFrameLongerThanAnyCmppFrameClosesTheConnection() throws Exception {
        Socket socket = new Socket(Gateway.HOST, Gateway.SERVER_PORT);
        socket.setSoTimeout(5000);
        // A declared length of 1048576 exceeds MAX_TOTAL_LENGTH; the server must close the socket,
        // so read gets -1, and the 5 s timeout keeps the test from hanging.
        new DataOutputStream(socket.getOutputStream()).writeInt(1024 * 1024);
        assertEquals(-1, socket.getInputStream().read());
        socket.close();
    }

    public void testEndedSessionUnregistersItsSp() throws Exception {
        // The ismgClient is null because nothing here submits; the client files still load from
        // the config folder.
        SessionManager sessionManager = new SessionManager("901234", null);
        Client client = sessionManager.getClient("client");
        // Only the object identity matters here, since removeSMSClient removes the entry only for
        // the very object that was registered.
        SMSClient smsClient = new SMSClient(Gateway.HOST, Gateway.freePort(), "client", "password");
        sessionManager.addSMSClient(smsClient, "client");
        new ServerEvent(sessionManager, smsClient, Gateway.HOST, 1, client).destroy();
        try {
            // client01 starts with the sp_id client, so a session still registered would have been
            // found.
            sessionManager.spWait("client01", new CMPPDeliver());
            fail("A delivery went to an SP whose session ended.");
        } catch (InvalidException expected) {
        }
    }
}
