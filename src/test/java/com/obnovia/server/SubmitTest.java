/*
 * Checks that SP submits pass through the server to ISMGStub with their content and destinations
 * intact, that Msg_src is set to the submitting sp_id, and that the SP gets back an 8-byte Msg_Id.
 * One test runs TestServer's binary submit as a nested JUnit run. Another starts a second server
 * whose ISMG ports have no listener and expects the submit to fail.
 */
package com.obnovia.server;

import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.exception.SubmitException;
import com.obnovia.test.TestServer;
import com.obnovia.util.ByteString;

import ismg.ISMGStub;

import junit.framework.TestCase;
import junit.framework.TestResult;

/**
 * SP submits forwarded by the server to the ISMG stand-in.
 */
public class SubmitTest extends TestCase {

    private ISMGStub ismg;

    protected void setUp() throws Exception {
        ismg = Gateway.start();
    }

    public void testTextSubmitToTwoNumbers() throws Exception {
        SMSClient sp = Gateway.login("client", "password", Gateway.SERVER_PORT);
        CMPPSubmit submit = Gateway.textSubmit("client01", new String[] { "13900000001", "13900000002" }, "Hello 你好");
        submit.setRegisterd_Delivery(new Byte((byte) 0));
        ByteString msgId = sp.submit(submit);
        sp.terminate();

        CMPPSubmit taken = ismg.takeSubmit(5000);
        assertEquals("Hello 你好", taken.getMsg_Content());
        assertEquals("13900000002", Gateway.text(taken.getDest_terminal_Id()[1]));
        // Msg_src becomes the sp_id of the session, whatever the SP sent.
        assertEquals("client", taken.getMsg_src());
        assertEquals(8, msgId.length());
        // A Msg_Id of eight zero bytes would mean no id was assigned.
        assertFalse(msgId.equals(new ByteString(new byte[8])));
    }

    public void testTestServerBinarySubmit() throws Exception {
        // TestServer runs as its own JUnit test against the shared server; only its success is
        // checked here.
        TestResult result = junit.textui.TestRunner.run(new TestServer("testSMSSumbit"));
        assertTrue(result.wasSuccessful());

        CMPPSubmit taken = ismg.takeSubmit(5000);
        assertEquals(new Byte((byte) 4), taken.getMsg_Fmt());
        assertEquals(76, taken.getBin_Content().length());
        assertEquals("13900000000", Gateway.text(taken.getDest_terminal_Id()[0]));
        assertEquals("1111111", taken.getSrc_Id());
    }

    public void testSubmitWithoutIsmgFails() throws Exception {
        int port = Gateway.freePort();
        // The ISMG ports are fresh and nothing listens on them. This also overwrites the global
        // port properties.
        Gateway.startServer(port, Gateway.freePort(), Gateway.freePort());
        SMSClient sp = Gateway.login("client", "password", port);
        try {
            // With no ISMG to forward to, the SP must get SubmitException rather than a Msg_Id.
            sp.submit(Gateway.textSubmit("client01", new String[] { "13900000001" }, "lost"));
            fail("A submit succeeded without an ISMG.");
        } catch (SubmitException expected) {
        } finally {
            sp.terminate();
        }
    }
}
