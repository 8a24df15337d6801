/*
 * Checks the Protocol codec against CMPP 3.0 frame sizes. Each test builds a message, encodes it
 * and compares the byte count with a size summed from fixed field widths. It then decodes the
 * bytes, rebuilds the typed message through CMPPpdu.instance and compares fields. The shared
 * roundTrip helper does the encode, length and decode steps, so each test states only the expected
 * length and the fields it cares about. Further tests cover GBK, UCS2 and binary content, status
 * reports, fixed-width fields that encode exactly as they decoded, and refusal of an unknown
 * Command_ID or a short frame.
 */
package com.obnovia.adapter;

import com.obnovia.castor.protocol.OctetStringElem;
import com.obnovia.castor.protocol.StringElem;
import com.obnovia.cmpp.CMPPActiveTest;
import com.obnovia.cmpp.CMPPActiveTestREP;
import com.obnovia.cmpp.CMPPConnect;
import com.obnovia.cmpp.CMPPConnectREP;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPDeliverREP;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.CMPPSubmitREP;
import com.obnovia.cmpp.CMPPTerminate;
import com.obnovia.cmpp.CMPPTerminateREP;
import com.obnovia.cmpp.CMPPpdu;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.util.ByteString;

import junit.framework.TestCase;

/**
 * Each CMPP 3.0 message encoded by the Protocol and decoded back.
 */
public class ProtocolTest extends TestCase {

    private Protocol protocol;

    /**
     * A fresh Protocol for each test, so no test depends on state left by another.
     */
    protected void setUp() throws Exception {
        protocol = new Protocol();
    }

    /**
     * Besides the field values, a round trip must keep the concrete class, chosen from the decoded
     * Command_Id, the sequence number and a Total_Length equal to the number of bytes actually
     * encoded.
     */
    private CMPPpdu roundTrip(CMPPpdu message, int expectedLength) throws Exception {
        ByteString bytes = protocol.encode(message.exports());
        assertEquals(expectedLength, bytes.length());
        PDU pdu = protocol.decode(bytes);
        CMPPpdu decoded = CMPPpdu.instance(Protocol.getCommand(pdu), pdu);
        assertEquals(message.getClass(), decoded.getClass());
        assertEquals(message.getSequence(), decoded.getSequence());
        assertEquals(new Long(expectedLength), decoded.getTotalLength());
        return decoded;
    }

    /**
     * Uses the platform's default charset; every string passed in is ASCII.
     */
    private static ByteString bytes(String text) {
        return new ByteString(text.getBytes());
    }

    public void testConnectAndReplies() throws Exception {
        CMPPConnect connect = new CMPPConnect();
        connect.setSourceAddr("client");
        connect.setTimeStamp(new Long(1211001234L));
        connect.setVersion(CMPPConnect.PROTOCOL_VERSION);
        connect.setAuthSource(CMPPConnect.caculateAuthSource(connect, "password"));
        // 39 is the 12-byte header plus Source_Addr 6, AuthenticatorSource 16, Version 1 and
        // Timestamp 4.
        CMPPConnect decodedConnect = (CMPPConnect) roundTrip(connect, 39);
        assertEquals("client", decodedConnect.getSourceAddr());
        assertEquals(new Long(1211001234L), decodedConnect.getTimeStamp());
        assertEquals(CMPPConnect.PROTOCOL_VERSION, decodedConnect.getVersion());
        // The digest recomputed from the decoded Source_Addr and Timestamp must equal the decoded
        // one, so both fields came back byte for byte.
        assertEquals(CMPPConnect.caculateAuthSource(decodedConnect, "password"), decodedConnect.getAuthSource());

        CMPPConnectREP connectREP = new CMPPConnectREP();
        connectREP.setStatus(new Long(3));
        connectREP.setAuthISMG(CMPPConnectREP.caculateAuthISMG(new Long(3), connect.getAuthSource(), "password"));
        connectREP.setVersion(CMPPConnect.PROTOCOL_VERSION);
        // 33 is the 12-byte header plus Status 4, AuthenticatorISMG 16 and Version 1.
        CMPPConnectREP decodedREP = (CMPPConnectREP) roundTrip(connectREP, 33);
        assertEquals(new Long(3), decodedREP.getStatus());
        assertEquals(connectREP.getAuthISMG(), decodedREP.getAuthISMG());

        CMPPSubmitREP submitREP = new CMPPSubmitREP();
        submitREP.setMsg_Id(bytes("12345678"));
        submitREP.setResult(new Long(8));
        // 24 is the 12-byte header plus Msg_Id 8 and Result 4; the deliver reply below has the
        // same layout.
        CMPPSubmitREP decodedSubmitREP = (CMPPSubmitREP) roundTrip(submitREP, 24);
        assertEquals(bytes("12345678"), decodedSubmitREP.getMsg_Id());
        assertEquals(new Long(8), decodedSubmitREP.getResult());

        CMPPDeliverREP deliverREP = new CMPPDeliverREP();
        deliverREP.setMsg_Id(bytes("87654321"));
        deliverREP.setResult(new Long(0));
        assertEquals(bytes("87654321"), ((CMPPDeliverREP) roundTrip(deliverREP, 24)).getMsg_Id());

        CMPPActiveTestREP activeTestREP = new CMPPActiveTestREP();
        activeTestREP.setReserved(new Byte((byte) 7));
        assertEquals(new Byte((byte) 7), ((CMPPActiveTestREP) roundTrip(activeTestREP, 13)).getReserved());

        // The three header-only messages are exactly the 12-byte header.
        roundTrip(new CMPPActiveTest(), 12);
        roundTrip(new CMPPTerminate(), 12);
        roundTrip(new CMPPTerminateREP(), 12);
    }

    public void testGbkSubmitToTwoNumbers() throws Exception {
        CMPPSubmit submit = new CMPPSubmit();
        submit.setDest_terminal_Id(new ByteString[] { bytes("13900000000"), bytes("13900000001") });
        submit.setMsg_Fmt(new Byte((byte) Protocol.GBK_FORMAT));
        submit.setMsg_Content("你好, hello");
        submit.setSrc_Id("client01");
        submit.setService_Id("WLDD");
        submit.setFeeType("02");
        submit.setFeeCode("100");
        submit.setLink_Id(bytes("link"));
        // 163 fixed bytes, 32 for each Dest_terminal_Id, and 11 content bytes: in GBK the two
        // Chinese characters take 2 bytes each and ", hello" takes 7.
        CMPPSubmit decoded = (CMPPSubmit) roundTrip(submit, 163 + 2 * 32 + 11);
        assertEquals(2, decoded.getDest_terminal_Id().length);
        // trim strips the padding that fills the 32-byte terminal field.
        assertEquals("13900000001", new String(decoded.getDest_terminal_Id()[1].toByteArray()).trim());
        assertEquals("你好, hello", decoded.getMsg_Content());
        assertEquals("client01", decoded.getSrc_Id());
        assertEquals("WLDD", decoded.getService_Id());
        assertEquals("02", decoded.getFeeType());
        assertEquals("100", decoded.getFeeCode());
        // Link_Id comes back at its full field width, so the expected value is padded to 20 with
        // checkLength.
        assertEquals(OctetStringIE.checkLength(bytes("link"), 20), decoded.getLink_Id());
        assertNull(decoded.getBin_Content());
    }

    public void testUcs2Submit() throws Exception {
        CMPPSubmit submit = new CMPPSubmit();
        submit.setDest_terminal_Id(new ByteString[] { bytes("13900000000") });
        submit.setMsg_Fmt(new Byte((byte) Protocol.UCS2_FORMAT));
        submit.setMsg_Content("测试!");
        // UCS2 gives each of the 3 characters 2 bytes, so 6 content bytes follow the fixed part
        // and one 32-byte terminal.
        CMPPSubmit decoded = (CMPPSubmit) roundTrip(submit, 163 + 32 + 6);
        assertEquals("测试!", decoded.getMsg_Content());
    }

    public void testBinarySubmitOfTestServer() throws Exception {
        // The bytes run from 0x80 to 0xCB, none of them ASCII, so any text decoding on the way
        // would change them.
        byte[] content = new byte[76];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (0x80 + i);
        }
        CMPPSubmit submit = new CMPPSubmit();
        submit.setDest_terminal_Id(new ByteString[] { bytes("13900000000") });
        // Format 4 with 76 bytes of content, the shape SubmitTest expects from TestServer's binary
        // submit; the 76 bytes are counted into the length below.
        submit.setMsg_Fmt(new Byte((byte) 4));
        submit.setBin_Content(new ByteString(content));
        CMPPSubmit decoded = (CMPPSubmit) roundTrip(submit, 163 + 32 + 76);
        assertEquals(new ByteString(content), decoded.getBin_Content());
        assertNull(decoded.getMsg_Content());
    }

    public void testStatusReportDeliver() throws Exception {
        CMPPDeliver report = new CMPPDeliver();
        report.setMsg_Id(bytes("00000001"));
        report.setDest_Id("client01");
        report.setSrc_terminal_Id(bytes("13900000000"));
        report.setRegisterd_Delivery(new Byte((byte) CMPPDeliver.STATUS_REPORT));
        report.setContent_Msg_Id(bytes("00000002"));
        report.setContent_State("DELIVRD");
        report.setContent_Submit_time("2612110000");
        report.setContent_Done_time("2612110001");
        report.setContent_Dest_terminal_Id(bytes("13900000000"));
        // 4000000000 is above Integer.MAX_VALUE, so this checks that the field is carried as
        // unsigned 32 bits inside a Long.
        report.setContent_SMSC_sequence(new Long(4000000000L));
        // 180 is the 109-byte deliver frame without content plus a 71-byte report: Msg_Id 8, Stat
        // 7, Submit_time 10, Done_time 10, Dest_terminal_Id 32 and SMSC_sequence 4.
        CMPPDeliver decoded = (CMPPDeliver) roundTrip(report, 180);
        assertEquals("client01", decoded.getDest_Id());
        assertEquals(bytes("00000002"), decoded.getContent_Msg_Id());
        assertEquals("DELIVRD", decoded.getContent_State());
        assertEquals("2612110001", decoded.getContent_Done_time());
        assertEquals(new Long(4000000000L), decoded.getContent_SMSC_sequence());
        assertNull(decoded.getMsg_Content());

        CMPPDeliver mobile = new CMPPDeliver();
        mobile.setRegisterd_Delivery(new Byte((byte) 0));
        mobile.setMsg_Fmt(new Byte((byte) Protocol.ASCII_FORMAT));
        mobile.setMsg_Content("CMCCTEST");
        // The same 109 bytes plus the 8 ASCII bytes of CMCCTEST.
        assertEquals("CMCCTEST", ((CMPPDeliver) roundTrip(mobile, 109 + 8)).getMsg_Content());
    }

    /**
     * Each Adapter decodes its bytes into the PDU and must then encode the PDU back to exactly
     * those bytes, so padding and width survive a round trip. The Text field takes its charset
     * from the Msg_Fmt value, set to UCS2 here.
     */
    public void testFixedLengthFieldsEncodedAsDecoded() throws Exception {
        OctetStringElem octetBlocks = new OctetStringElem();
        octetBlocks.setLength(64);
        octetBlocks.setNumberRef(32);
        StringElem stringBlocks = new StringElem();
        stringBlocks.setLength(20);
        stringBlocks.setNumberRef(10);
        StringElem text = new StringElem();
        text.setLength(10);
        text.setEncodingRef("Msg_Fmt");
        Adapter[] fields = { new OctetStringIE(octetBlocks, "Terminals"), new StringIE(stringBlocks, "Names"),
            new StringIE(text, "Text") };

        PDU pdu = new PDU();
        pdu.put("Msg_Fmt", new Byte((byte) Protocol.UCS2_FORMAT));
        pdu.put("Text", "测试!");
        // The first two inputs are padded in advance to their field widths of 64 and 20. The text
        // input is the field's own encoding, so decode must accept what encode writes.
        ByteString[] encoded = { OctetStringIE.checkLength(bytes("13900000000"), 64),
            OctetStringIE.checkLength(bytes("client"), 20), fields[2].encode(pdu) };
        for (int i = 0; i < fields.length; i++) {
            fields[i].decode(encoded[i], pdu);
            assertEquals(encoded[i], fields[i].encode(pdu));
        }
        assertEquals("测试!", pdu.get("Text"));
    }

    public void testUnsupportedCommandRefused() throws Exception {
        try {
            // A Command_ID outside the supported ones must raise InvalidException, not give back a
            // default message.
            CMPPpdu.instance(0x00000099, new PDU());
            fail("An unsupported Command_ID was taken.");
        } catch (InvalidException expected) {
        }
    }

    public void testFrameShorterThanItsFields() throws Exception {
        CMPPSubmitREP submitREP = new CMPPSubmitREP();
        submitREP.setResult(new Long(0));
        ByteString bytes = protocol.encode(submitREP.exports());
        try {
            // Dropping the last two bytes leaves the frame shorter than the fields its Command_Id
            // calls for, and decode must fail with FailureException.
            protocol.decode(bytes.substring(0, bytes.length() - 2));
            fail("A short frame was decoded.");
        } catch (FailureException expected) {
        }
    }
}
