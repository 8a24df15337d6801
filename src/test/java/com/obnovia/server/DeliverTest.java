/*
 * Sends mobile messages through ISMGStub into the server and checks where they end up. Each test
 * uses two logged-in SPs, client and 900001. Some texts get an automatic reply submitted back to
 * the ISMG, some commands go to every SP, plain text goes only to the SP whose sp_id starts the
 * destination, and a status report goes to the session that now holds the submitting sp_id.
 * Gateway.start runs the server once for the whole JVM, so each test logs its SPs in and
 * terminates them again.
 */
package com.obnovia.server;

import com.obnovia.action.ServerAction;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.util.ByteString;

import ismg.ISMGStub;

import junit.framework.TestCase;

/**
 * Mobiles' messages and status reports from the ISMG stand-in, run through
 * SMSAction to the SPs logged in to the server.
 */
public class DeliverTest extends TestCase {

    private ISMGStub ismg;
    private SMSClient client;
    private SMSClient other;

    /**
     * The server and ISMGStub are shared; only the two SP sessions are opened fresh for each test.
     */
    protected void setUp() throws Exception {
        ismg = Gateway.start();
        client = Gateway.login("client", "password", Gateway.SERVER_PORT);
        other = Gateway.login("900001", "secret900001", Gateway.SERVER_PORT);
    }

    protected void tearDown() {
        client.terminate();
        other.terminate();
    }

    public void testCmccTestGetsFreeReply() throws Exception {
        // The server answers cmcctest itself with a free-fee submit. Its Msg_src is 901234, the
        // source id given to ISMGStub in Gateway.start.
        Gateway.deliver("13900000009", "client01", "cmcctest");
        CMPPSubmit reply = ismg.takeSubmit(5000);
        assertEquals("13900000009", Gateway.text(reply.getDest_terminal_Id()[0]));
        assertEquals(ServerAction.FEE_FREE_TYPE, reply.getFeeType());
        assertEquals("901234", reply.getMsg_src());
        assertTrue(reply.getMsg_Content().startsWith("新疆"));

        // A message whose text is the sender's own number gets a different automatic reply, told
        // apart by its opening characters.
        Gateway.deliver("13900000009", "client01", "13900000009");
        reply = ismg.takeSubmit(5000);
        assertEquals("13900000009", Gateway.text(reply.getDest_terminal_Id()[0]));
        assertTrue(reply.getMsg_Content().startsWith("图铃通"));
    }

    public void testCommandsGoToEverySp() throws Exception {
        Gateway.deliver("13900000009", "client01", "XM");
        assertEquals("XM", client.getDelivery().getMsg_Content());
        assertEquals("XM", other.getDelivery().getMsg_Content());

        Gateway.deliver("13900000009", "client01", "OOOO");
        // The letters OOOO sent by the mobile reach both SPs as the digits 0000.
        assertEquals("0000", client.getDelivery().getMsg_Content());
        assertEquals("0000", other.getDelivery().getMsg_Content());
    }

    public void testTextGoesOnlyToTheSpOfItsNumber() throws Exception {
        // client01 starts with the sp_id client, so the text goes to that SP only.
        Gateway.deliver("13900000009", "client01", "hello");
        CMPPDeliver deliver = client.getDelivery();
        assertEquals("hello", deliver.getMsg_Content());
        assertEquals("13900000009", Gateway.text(deliver.getSrc_terminal_Id()));

        Gateway.deliver("13900000009", "client01", "XM");
        // other's first delivery is XM, which shows that hello never reached it.
        assertEquals("XM", other.getDelivery().getMsg_Content());
        assertEquals("XM", client.getDelivery().getMsg_Content());
    }

    public void testStatusReportGoesToTheSubmittingSp() throws Exception {
        SMSClient submitter = client;
        // Logging in again as client replaces the registered session for that sp_id. When
        // submitter terminates, removeSMSClient leaves the entry alone because it no longer holds
        // the submitter's object.
        client = Gateway.login("client", "password", Gateway.SERVER_PORT);
        ByteString msgId = submitter.submit(Gateway.textSubmit("client01", new String[] { "13900000001" }, "report me"));
        submitter.terminate();
        ismg.takeSubmit(5000);

        // The report for the earlier submit reaches the newer session, matched by the Msg_Id the
        // ISMG returned.
        CMPPDeliver report = client.getDelivery();
        assertEquals(new Byte((byte) CMPPDeliver.STATUS_REPORT), report.getRegisterd_Delivery());
        assertEquals(msgId, report.getContent_Msg_Id());
        assertEquals("DELIVRD", report.getContent_State());
    }
}
