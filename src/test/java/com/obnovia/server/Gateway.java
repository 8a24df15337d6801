/*
 * Runs ISMGStub and the server inside the test JVM on loopback and gives tests helpers to log in,
 * deliver and build submits. start does its work once per JVM and hands every later caller the
 * same ISMGStub. startServer passes ports through system properties, runs Server.main on a daemon
 * thread and returns only once the port accepts a connection. login relies on the first write to
 * perform the CMPP login, and deliver retries until ISMGStub accepts the message.
 */
package com.obnovia.server;

import com.obnovia.cmpp.CMPPActiveTest;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.util.ByteString;

import ismg.ISMGStub;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the ISMG stand-in and the server in-process on loopback, once for
 * all the tests, the server on TestServer's port.
 */
public class Gateway {

    public static final String HOST = "127.0.0.1";

    public static final int SERVER_PORT = 6511;

    /**
     * Shared by every test in the JVM; it stays null until the first start.
     */
    private static ISMGStub ismg = null;

    /**
     * Synchronized so that two first calls cannot start two servers.
     */
    public static synchronized ISMGStub start() throws Exception {
        if (ismg == null) {
            int submitPort = freePort();
            int deliverPort = freePort();
            // 901234 is the source id that DeliverTest expects as Msg_src on the server's own
            // replies.
            ismg = new ISMGStub(submitPort, deliverPort, "901234", "secret");
            startServer(SERVER_PORT, submitPort, deliverPort);
        }
        return ismg;
    }

    public static void startServer(int serverPort, int ismgPort, int deliverPort) throws Exception {
        // System properties are global to the JVM, so a second startServer overwrites them for any
        // code that reads them later.
        System.setProperty("SERVER_PORT", String.valueOf(serverPort));
        System.setProperty("ISMG_PORT", String.valueOf(ismgPort));
        System.setProperty("ISMG_DELIVER_PORT", String.valueOf(deliverPort));
        Thread server = new Thread("Server_" + serverPort) {
            public void run() {
                try {
                    Server.main(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A daemon thread does not keep the JVM alive once the tests end.
        server.setDaemon(true);
        server.start();
        // Polls up to 100 times at 100 ms, about ten seconds, and treats the first accepted
        // connection as the server being ready.
        for (int i = 0; i < 100; i++) {
            try {
                new Socket(HOST, serverPort).close();
                return;
            } catch (IOException e) {
                Commander.sleep(100);
            }
        }
        throw new IllegalStateException("The server does not listen on [" + serverPort + "].");
    }

    public static int freePort() throws IOException {
        // Port 0 lets the system choose an unused port; the socket is closed straight away so the
        // port can be bound by whoever uses it.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /**
     * An SP logged in to the server (an active test makes it log in).
     */
    public static SMSClient login(String spId, String secret, int port) throws Exception {
        SMSClient client = new SMSClient(HOST, port, spId, secret);
        // Nothing logs in until the first write, so an active test forces the login and its
        // failure shows up here.
        client.write(new CMPPActiveTest());
        return client;
    }

    /**
     * A mobile's message through the stand-in, once the server reads deliveries.
     */
    public static void deliver(String mobile, String destId, String text) throws Exception {
        // Retries at 100 ms intervals while deliver returns false, giving up silently after 100
        // tries.
        for (int i = 0; i < 100 && !start().deliver(mobile, destId, text); i++) {
            Commander.sleep(100);
        }
    }

    public static CMPPSubmit textSubmit(String srcId, String[] mobiles, String text) {
        ByteString[] destinations = new ByteString[mobiles.length];
        for (int i = 0; i < mobiles.length; i++) {
            // Numbers become bytes in the default charset; they are all ASCII digits.
            destinations[i] = new ByteString(mobiles[i].getBytes());
        }
        CMPPSubmit submit = new CMPPSubmit();
        submit.setDest_terminal_Id(destinations);
        submit.setSrc_Id(srcId);
        submit.setMsg_Content(text);
        return submit;
    }

    public static String text(ByteString bytes) {
        // trim removes the padding that fills fixed-width fields.
        return new String(bytes.toByteArray()).trim();
    }
}
