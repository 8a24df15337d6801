/*
 * Exercises a CMPP SMS gateway client as a JUnit 3 test case: setUp opens a fresh SMSClient
 * connection before each test method and tearDown terminates it afterwards. testSMSSumbit builds
 * one CMPPSubmit carrying fixed binary content and fee fields and submits it, while
 * A_testSMSDeliver reads four deliveries and answers each non-report message to its sender with a
 * reply picked by matching the content against COMMAND. A_testString only logs how a short string
 * encodes under several charsets. Logging is configured once in the static initializer, which runs
 * at class load before any test.
 */
package com.obnovia.test;

import com.obnovia.action.SMSAction;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SubmitException;
import com.obnovia.server.Commander;
import com.obnovia.util.ByteString;

import java.io.UnsupportedEncodingException;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * CMPP service test.
 */
public class TestServer extends TestCase {
    /**
     * Shared by every test method and by createBinContent.
     */
    private static final Logger LOG = Logger.getLogger(TestServer.class);

    static {
        // Sets CONFIG_DIR and reads it back, so the log4j XML comes from "config/" +
        // "log_config.xml" = "config/log_config.xml", relative to the working directory.
        System.setProperty("CONFIG_DIR", "config/");
        String configDir = System.getProperty("CONFIG_DIR", "config/");

        DOMConfigurator.configure(configDir + "log_config.xml");
    }

    /**
     * Message bodies recognised by A_testSMSDeliver; their positions 0 to 2 are the values of
     * JING_JIU_1 to JING_JIU_3.
     */
    public static final String[] COMMAND = {
        "DJ010112345678000100100002",
        "DJ010112345678000200100003",
        "DJ012112312312312312312433"
    };

    /**
     * Case labels in A_testSMSDeliver that stand for positions in COMMAND, so reordering the array
     * changes which reply each body gets.
     */
    public static final int JING_JIU_1 = 0;
    public static final int JING_JIU_2 = 1;
    public static final int JING_JIU_3 = 2;

    /**
     * Replaced by a new connection in setUp for every test method.
     */
    private SMSClient smsClient = null;

    /*
     * @see TestCase#setUp()
     */
    protected void setUp() {
        // Create connection with the remote gateway.
        String gatewayAddress = "127.0.0.1";
        // Port and credentials are fixed here; pointing the tests at another gateway means editing
        // these values.
        int gatewayPort = 6511;
        String userId = "client";
        String passwd = "password";

        try {
            // The constructor takes the connection parameters, and a FailureException from it
            // fails the test before the test method runs.
            smsClient = new SMSClient(gatewayAddress, gatewayPort,
                    userId, passwd);
        } catch (FailureException fe) {
            LOG.error("Failed to connect to ISMG.");
            // fail() throws, and JUnit 3 skips tearDown when setUp throws, so tearDown never sees
            // a null smsClient.
            fail();
        }
    }

    /*
     * @see TestCase#tearDown()
     */
    protected void tearDown() {
        // Ends the connection after each test method, whether that method passed or failed.
        smsClient.terminate();
    }

    /**
     * JUnit 3 uses the name to select which test method this instance runs.
     */
    public TestServer(String name) {
        super(name);
    }

    public void testSMSSumbit() {
        CMPPSubmit submission = new CMPPSubmit();
        ByteString[] destIds = new ByteString[1];
        // A single destination given as the raw bytes of the number string in the platform default
        // charset.
        destIds[0] = new ByteString("13900000000".getBytes());
        submission.setDest_terminal_Id(destIds);
        submission.setDest_terminal_type(new Byte((byte)1));
        submission.setMsg_Fmt(new Byte((byte)4));
        // The payload is supplied as a binary ByteString through setBin_Content rather than as
        // text through setMsg_Content.
        submission.setBin_Content(createBinContent());
        submission.setSrc_Id("1111111");
        submission.setFeeUserType(new Byte((byte)0));
        // No separate fee terminal is given; FeeUserType and Fee_terminal_type are set as fixed
        // bytes around it.
        submission.setFee_terminal_Id(null);
        submission.setFee_terminal_type(new Byte((byte)1));
        submission.setService_Id("WLDD");
        submission.setFeeType("12");
        submission.setFeeCode("13");
        byte[] binContent = { 0x01, 0x02, 0x03, 0x04, 0x05 };
        ByteString linkId = new ByteString(binContent);
        // Link_Id is a fixed five-byte ByteString.
        submission.setLink_Id(linkId);

        try {
            LOG.info("Try to send out.");
            // Each of the three exception types submit may throw is logged and turned into a test
            // failure.
            smsClient.submit(submission);
            LOG.info("Sent out.");
        } catch (FailureException fe) {
            LOG.error("Failed to submit.");
            Assert.fail();
            return;
        } catch (SubmitException se) {
            LOG.error("Failed status [" + se.getError() + "].");
            LOG.info("Wait a while.");
            Assert.fail();
            return;
        } catch (InvalidException ive) {
            LOG.error("Invalide CMPP Submit request.");
            LOG.info("Wait a while.");
            Commander.sleep(100000);
            Assert.fail();
            return;
        } finally {
            // A finally block runs on every exit path, the failing ones included, so this line is
            // logged whatever the outcome.
            LOG.info("Submitted successfully.");
        }
    }

    /**
     * Without the leading "test" in its name, JUnit 3 does not pick this method up automatically;
     * it runs only when named explicitly.
     */
    public void A_testString() {
        try {
            String testCode = "测试!";
            System.out.println(testCode);

            // Java's UTF-16 encoder writes a big-endian byte-order mark, so these three characters
            // give 2 + 3 × 2 = 8 bytes, against 6 for UTF-16BE, 3 + 3 + 1 = 7 for UTF-8 and 2 + 2
            // + 1 = 5 for GBK.
            byte[] bytes = testCode.getBytes("UTF-16");
            LOG.info("UTF-16 ByteString [" + new ByteString(bytes) + "].");

            bytes = testCode.getBytes("UTF-8");
            LOG.info("UTF-8 ByteString [" + new ByteString(bytes) + "].");

            bytes = testCode.getBytes("UTF-16BE");
            LOG.info("UTF-16BE ByteString [" + new ByteString(bytes) + "].");

            bytes = testCode.getBytes("GBK");
            LOG.info("UBE ByteString [" + new ByteString(bytes) + "].");
        } catch (UnsupportedEncodingException uee) {
            // The exception is only logged, so an unsupported charset does not fail this method.
            LOG.error("Unsupported Encoding: " + uee.getMessage());
        }
    }

    /**
     * Wraps a fixed byte array in a ByteString and logs it before handing it to testSMSSumbit as
     * the submit payload.
     */
    private ByteString createBinContent() {
        byte[] content = new byte[] {
            (byte)0x02, (byte)0x05, (byte)0x6A, (byte)0x00, (byte)0x45,
            (byte)0xC6, (byte)0x0D, (byte)0x03, (byte)0x78, (byte)0x79,
            (byte)0x7A, (byte)0x00, (byte)0x85, (byte)0x03, (byte)0x65,
            (byte)0x6D, (byte)0x61, (byte)0x69, (byte)0x6C, (byte)0x2F,
            (byte)0x31, (byte)0x32, (byte)0x33, (byte)0x2F, (byte)0x61,
            (byte)0x62, (byte)0x63, (byte)0x2E, (byte)0x77, (byte)0x6D,
            (byte)0x6C, (byte)0x00, (byte)0x0A, (byte)0xC3, (byte)0x07,
            (byte)0x19, (byte)0x99, (byte)0x06, (byte)0x25, (byte)0x15,
            (byte)0x23, (byte)0x15, (byte)0x10, (byte)0xC3, (byte)0x04,
            (byte)0x19, (byte)0x99, (byte)0x06, (byte)0x30, (byte)0x01,
            (byte)0x03, (byte)0x59, (byte)0x6F, (byte)0x75, (byte)0x20,
            (byte)0x68, (byte)0x61, (byte)0x76, (byte)0x65, (byte)0x20,
            (byte)0x34, (byte)0x20, (byte)0x6E, (byte)0x65, (byte)0x77,
            (byte)0x20, (byte)0x65, (byte)0x2D, (byte)0x6D, (byte)0x61,
            (byte)0x69, (byte)0x6C, (byte)0x73, (byte)0x00, (byte)0x01,
            (byte)0x01
        };

        ByteString src = new ByteString(content);
        LOG.info("Constructed Byte String [" + src + "].");
        return src;
    }

    public void A_testSMSDeliver() {
        // Handles exactly four deliveries; a FailureException from getDelivery fails the test
        // inside the loop.
        for (int idx = 0; idx < 4; idx++) {
            try {
                CMPPDeliver deliver = smsClient.getDelivery();

                Byte registeredDelivery = deliver.getRegisterd_Delivery();
                LOG.info("Registered delivery [" + registeredDelivery + "].");

                // Status reports are only dumped and never answered; every other delivery gets a
                // reply.
                if (registeredDelivery.intValue() == CMPPDeliver.STATUS_REPORT) {
                    LOG.info("Statistics Report.");
                    // Statistics report.
                    deliver.dump();
                } else {
                    String command = deliver.getMsg_Content();
                    ByteString srcId = deliver.getSrc_terminal_Id();
                    String responseMsg = null;

                    // The reply's only destination is the sender's Src_terminal_Id, so it goes
                    // back to whoever sent the command.
                    CMPPSubmit cmppResponse = new CMPPSubmit();
                    cmppResponse.setFeeUserType(new Byte((byte)0));
                    cmppResponse.setFee_terminal_Id(null);

                    ByteString[] destIds = new ByteString[1];
                    destIds[0] = srcId;
                    cmppResponse.setDest_terminal_Id(destIds);

                    // The switch compares getCommand's result with the COMMAND positions; any
                    // other result reaches default, which echoes the received text back under
                    // service id "TEST".
                    switch (SMSAction.getCommand(command, COMMAND)) {
                        case JING_JIU_1:
                            responseMsg = "你所查询的商品是由示例饮品" +
                                "公司于2003年1月生产的，在海淀区销售的示例饮品，与您所处的位置对应。";
                            cmppResponse.setService_Id("0002");
                            cmppResponse.setFeeType("02");
                            cmppResponse.setFeeCode("1");
                            break;
                        case JING_JIU_2:
                            responseMsg = "所查询商品由示例饮品" +
                                "公司于03年1月生产，销售区域为顺义。直接回复本短信，告知具体商场名称，将有" +
                                "机会获得积分并参与抽奖活动。";
                            cmppResponse.setService_Id("0002");
                            cmppResponse.setFeeType("02");
                            cmppResponse.setFeeCode("1");
                            break;
                        case JING_JIU_3:
                            responseMsg = "号码为" +
                                "012112312312312312312433的商品不存在，请谨慎购买，直接回复本短信，告知具体商场名称，您将有机会获得积分并抽奖活动。";
                            cmppResponse.setService_Id("0002");
                            cmppResponse.setFeeType("02");
                            cmppResponse.setFeeCode("1");
                            break;
                        default:
                            responseMsg = command;
                            cmppResponse.setService_Id("TEST");
                            cmppResponse.setFeeType("02");
                            cmppResponse.setFeeCode("1");
                            break;
                    }

                    LOG.info("Response [" + responseMsg + "].");

                    // The reply goes out as text through setMsg_Content, unlike the binary payload
                    // in testSMSSumbit.
                    cmppResponse.setMsg_Content(responseMsg);

                    // A failure to send one reply fails the test while the loop is still running.
                    try {
                        smsClient.submit(cmppResponse);
                    } catch (SubmitException se) {
                        LOG.error("Failed to send out the response.");
                        fail();
                    } catch (FailureException fe) {
                        LOG.error("Failed to submit.");
                        fail();
                    } catch (InvalidException ive) {
                        LOG.error("Invalid submit instance.");
                        fail();
                    }
                }
            } catch (FailureException fe) {
                LOG.error("Failed to get delivery.");
                fail();
            }
        }
    }
}
