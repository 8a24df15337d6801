/*
 * Simulates a CMPP ISMG for the gateway: it accepts submit and deliver logins, records and answers
 * each submit, sends deliveries typed on standard input, and answers ACTIVE_TEST and TERMINATE.
 */
package ismg;

import com.obnovia.adapter.PDU;
import com.obnovia.adapter.Protocol;
import com.obnovia.cmpp.CMPPActiveTest;
import com.obnovia.cmpp.CMPPActiveTestREP;
import com.obnovia.cmpp.CMPPConnect;
import com.obnovia.cmpp.CMPPConnectREP;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.CMPPSubmitREP;
import com.obnovia.cmpp.CMPPTerminate;
import com.obnovia.cmpp.CMPPTerminateREP;
import com.obnovia.cmpp.CMPPpdu;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.server.Connection;
import com.obnovia.server.Server;
import com.obnovia.util.ByteString;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.java.lang.Bytes;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Stand-in for the operator's ISMG, which can't be had here, built with the
 * project's own CMPP classes. It takes the gateway's logins on ISMG_PORT
 * (submits) and ISMG_DELIVER_PORT (deliveries), checked against SOURCE_ADDR
 * and SHARED_SECRET; answers each submit with a new Msg_Id and result 0 and
 * prints it; sends a status report on the deliver connection for a submit
 * with Registered_Delivery 1; answers ACTIVE_TEST and TERMINATE; and sends
 * each input line "mobile dest_id text" as a CMPP_DELIVER.
 */
public class ISMGStub
{
    private static final Logger logger = Logger.getLogger(ISMGStub.class);

    private final Protocol protocol = new Protocol();
    private final String sourceAddr;
    private final String sharedSecret;
    private final LinkedBlockingQueue submits = new LinkedBlockingQueue();
    private volatile SMSClient deliverSession = null;
    private long lastMsgId = 0;

    public ISMGStub(int submitPort, int deliverPort, String sourceAddr, String sharedSecret) throws Exception
    {
        this.sourceAddr = sourceAddr;
        this.sharedSecret = sharedSecret;
        listen(new ServerSocket(submitPort), false);
        listen(new ServerSocket(deliverPort), true);
    }

    public static void main(String[] args) throws Exception
    {
        DOMConfigurator.configure(System.getProperty("CONFIG_DIR", "config/") + "log_config.xml");
        ISMGStub stub = new ISMGStub(Integer.getInteger("ISMG_PORT", 7890).intValue(),
                Integer.getInteger("ISMG_DELIVER_PORT", 7891).intValue(),
                System.getProperty("SOURCE_ADDR", "901234"), System.getProperty("SHARED_SECRET", "secret"));
        System.out.println("ISMG stand-in ready; type: <mobile> <dest_id> <text>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null)
        {
            String[] words = line.trim().split("\\s+", 3);
            if (words.length < 3)
            {
                System.out.println("Usage: <mobile> <dest_id> <text>");
            }
            else if (!stub.deliver(words[0], words[1], words[2]))
            {
                System.out.println("No deliver connection from the gateway yet.");
            }
        }
    }

    /**
     * Sends a mobile's message to the gateway.
     *
     * @return false when the gateway has no deliver connection
     */
    public boolean deliver(String mobile, String destId, String text) throws Exception
    {
        CMPPDeliver deliver = new CMPPDeliver();
        deliver.setMsg_Id(newMsgId());
        deliver.setDest_Id(destId);
        deliver.setMsg_Fmt(new Byte((byte) 15));
        deliver.setSrc_terminal_Id(new ByteString(mobile.getBytes()));
        deliver.setRegisterd_Delivery(new Byte((byte) 0));
        deliver.setMsg_Content(text);
        return send(deliver);
    }

    /**
     * Waits for the next submit that the stand-in took.
     *
     * @return the submit, or null after the timeout
     */
    public CMPPSubmit takeSubmit(long timeoutMillis) throws InterruptedException
    {
        return (CMPPSubmit) submits.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized ByteString newMsgId()
    {
        return new ByteString(Bytes.toBytes(++lastMsgId));
    }

    private boolean send(CMPPDeliver deliver) throws Exception
    {
        SMSClient session = deliverSession;
        if (session == null)
        {
            return false;
        }
        session.write(deliver);
        return true;
    }

    private void listen(final ServerSocket serverSocket, final boolean deliverPort)
    {
        new Thread("ISMG_" + serverSocket.getLocalPort())
        {
            public void run()
            {
                try
                {
                    while (true)
                    {
                        final Socket socket = serverSocket.accept();
                        new Thread("ISMG_Session_" + socket.getPort())
                        {
                            public void run()
                            {
                                serve(socket, deliverPort);
                            }
                        }.start();
                    }
                }
                catch (Exception e)
                {
                    logger.error("Stopped listening: " + e);
                }
            }
        }.start();
    }

    private void serve(Socket socket, boolean deliverPort)
    {
        SMSClient session = null;
        try
        {
            session = new SMSClient(new Connection(socket, protocol), 1);
            while (true)
            {
                CMPPpdu pdu = session.read();
                switch (pdu.getCommandID().intValue())
                {
                    case CMPPConnect.COMMAND_ID:
                        CMPPConnect connect = (CMPPConnect) pdu;
                        CMPPConnectREP connectREP = Server.answer(connect,
                                sourceAddr.equals(connect.getSourceAddr()) ? sharedSecret : null);
                        session.write(connectREP);
                        if (connectREP.getStatus().longValue() != 0)
                        {
                            return;
                        }
                        if (deliverPort)
                        {
                            deliverSession = session;
                        }
                        break;
                    case CMPPSubmit.COMMAND_ID:
                        submit(session, (CMPPSubmit) pdu);
                        break;
                    case CMPPActiveTest.COMMAND_ID:
                        CMPPActiveTestREP activeTestREP = new CMPPActiveTestREP();
                        activeTestREP.setSequence(pdu.getSequence());
                        session.write(activeTestREP);
                        break;
                    case CMPPTerminate.COMMAND_ID:
                        CMPPTerminateREP terminateREP = new CMPPTerminateREP();
                        terminateREP.setSequence(pdu.getSequence());
                        session.write(terminateREP);
                        return;
                    default:
                        logger.debug("Took [" + pdu.getCommandID() + "].");
                }
            }
        }
        catch (Exception e)
        {
            logger.info("Session ended: " + e);
        }
        finally
        {
            if (session != null)
            {
                session.close();
            }
            if (deliverSession == session)
            {
                deliverSession = null;
            }
        }
    }

    private void submit(SMSClient session, CMPPSubmit submit) throws Exception
    {
        ByteString msgId = newMsgId();
        ByteString[] destinations = submit.getDest_terminal_Id();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < destinations.length; i++)
        {
            buffer.append(new String(destinations[i].toByteArray()).trim()).append(' ');
        }
        System.out.println("SUBMIT Msg_Id=" + msgId + " Src_Id=" + submit.getSrc_Id() + " to=" + buffer
                + "Msg_Fmt=" + submit.getMsg_Fmt() + " content="
                + (submit.getBin_Content() != null ? submit.getBin_Content().toString() : submit.getMsg_Content()));
        submits.add(submit);

        CMPPSubmitREP rep = new CMPPSubmitREP();
        rep.setSequence(submit.getSequence());
        rep.setMsg_Id(msgId);
        // Every submit here gets Result 0 and, when requested, a DELIVRD report, whatever its
        // content. A real ISMG may answer with a non-zero Result and report other states.
        rep.setResult(new Long(0));
        session.write(rep);

        if (submit.getRegisterd_Delivery().intValue() == 1)
        {
            String now = new SimpleDateFormat("yyMMddHHmm").format(new Date());
            CMPPDeliver report = new CMPPDeliver()
            {
                protected void doExports(PDU pdu)
                {
                    super.doExports(pdu);
                    pdu.put(CMPPDeliver.MSG_LENGTH, new Byte((byte) 71));
                }
            };
            report.setMsg_Id(newMsgId());
            report.setDest_Id(submit.getSrc_Id());
            report.setSrc_terminal_Id(destinations[0]);
            report.setRegisterd_Delivery(new Byte((byte) CMPPDeliver.STATUS_REPORT));
            report.setContent_Msg_Id(msgId);
            report.setContent_State("DELIVRD");
            report.setContent_Submit_time(now);
            report.setContent_Done_time(now);
            report.setContent_Dest_terminal_Id(destinations[0]);
            report.setContent_SMSC_sequence(new Long(0));
            send(report);
        }
    }
}
