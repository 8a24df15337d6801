/*
 * Handles one CMPP deliver message carried by an SMS event. init pulls the DeliverEvent and its
 * SessionManager out of the event, and handle then splits status reports from mobile-originated
 * messages. Status reports go to sessionManager.spWait under the deliver's destination id.
 * Mobile-originated messages are classified by a prefix match of their content against COMMAND.
 * Depending on the match, the message gets a free reply built from the deliver itself, is
 * broadcast (sometimes after its content is rewritten), or is handed to spWait.
 */
package com.obnovia.action;

import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.event.DeliverEvent;
import com.obnovia.event.Event;
import com.obnovia.event.SMSEvent;
import com.obnovia.exception.ActionException;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SubmitException;
import com.obnovia.server.SessionManager;
import com.obnovia.util.AdminLog;
import com.obnovia.util.ByteString;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class SMSAction implements Action
{
  /**
   * Each constant is the index of its keyword in COMMAND, which is what getCommand returns, so the
   * two lists must stay aligned.
   */
  public final static int
    CMCC_TEST    = 0, 
    CMCC_CANEL_ALL    = 1,
    CMCC_INFO    = 2,
    CIM_XM      = 3,
    CIM_1156      = 4,
    CIM_QX      = 5,
    CIM_OOOOO   = 6,
    CIM_OOOO    = 7;

  /**
   * Order matters because getCommand returns the first prefix match: "00000" must precede "0000"
   * and "OOOOO" must precede "OOOO". Otherwise "00000" would resolve to index 2 instead of 1.
   */
  public final static String[] COMMAND    =
    {"CMCCTEST", "00000", "0000", "XM", "1156", "QX", "OOOOO", "OOOO"}; 


  /**
   * Returned by getCommand for null input or no match, which sends the message to the default
   * branch of dispatchDeliver.
   */
  public final static int NOT_FOUND = -1;

  private static final Logger logger = Logger.getLogger(SMSAction.class.getName());

  /**
   * Both fields stay null until init runs, and handle dereferences them, so init must be called
   * first.
   */
  private DeliverEvent deliverEvent = null;
  private SessionManager sessionManager = null;

  /**
   * Sends a free reply back to the originating mobile.
   * @param deliver CMPPDeliver
   * @param text String
   */
  private void sendResponse(CMPPDeliver deliver, String text)
  {
    // A null text falls back to a fixed acknowledgement, so every call sends something.
    if (text == null)
    {
      text = "消息已收到。";
    }

    logger.info("Response ["+text+"].");

    CMPPSubmit submition = buildSubmit(deliver);

    submition.setMsg_Content(text);

    // Submit and session failures are only logged, so the caller of sendResponse never learns that
    // the reply was lost.
    try
    {
      sessionManager.process(sessionManager.getSourceID(), submition);
    }
    catch (SubmitException ex)
    {
      logger.error("Failed to submit request.");
    }
    catch (FailureException ex)
    {
      logger.error("Session Manager failed to process the submit request.");
    }
  }

  /**
   * Trims and upper-cases the message, then returns the index of the first entry that is a prefix
   * of it. For example, " xm12" becomes "XM12", which starts with "XM", giving 3. Trailing text
   * after a keyword is ignored.
   */
  public static int getCommand(String msg, String[] supportedCommand)  
  {
    if (msg == null || supportedCommand == null)
    {
      logger.warn("Invalid input.");
      return NOT_FOUND;
    }
    msg = msg.trim();
    msg = msg.toUpperCase();
    for (int i=0;i<supportedCommand.length;i++)
    {
      if (msg.startsWith(supportedCommand[i]))
      {
        logger.info("Supported Command ["+i+"].");
        return i;
      }
    }
    return NOT_FOUND;
  }

  /**
   * Builds a free reply that reverses the deliver: the sender becomes the single destination and
   * keeps its terminal type. Fee user type 0 with a null fee terminal is paired with the free
   * service, type and code from ServerAction.
   */
  private CMPPSubmit buildSubmit(CMPPDeliver deliver)
  {
    CMPPSubmit submition = new CMPPSubmit();

    //Reversed usr
    submition.setFeeUserType(new Byte((byte) 0));
    submition.setFee_terminal_Id(null);

    ByteString src_id = deliver.getSrc_terminal_Id();

    ByteString[] dest_id = new ByteString[1];
    dest_id[0] = src_id;
    submition.setDest_terminal_Id(dest_id);

    //Reverse phone number type
    Byte src_terminal_type = deliver.getSrc_terminal_type();
    submition.setDest_terminal_type(src_terminal_type);

    submition.setService_Id(ServerAction.FEE_FREE_SERVICE_CODE);
    submition.setFeeType(ServerAction.FEE_FREE_TYPE);
    submition.setFeeCode(ServerAction.FEE_FREE_CODE);

    return submition;
  }

  /**
   * Always returns false. Failure and invalid-parameter exceptions from dispatching or spWait are
   * rethrown as ActionException, and their detail is dropped.
   */
  public boolean handle() throws ActionException
  {
    CMPPDeliver deliver = deliverEvent.getDeliverd();

    Byte registered_Delivery  = deliver.getRegisterd_Delivery();
    try
    {
      // Any registered-delivery value other than STATUS_REPORT is treated as a mobile-originated
      // message.
      if (registered_Delivery.intValue() != CMPPDeliver.STATUS_REPORT) //Not status delivery
      {
        logger.info("Process the MO message.");

        dispatchDeliver(deliver);
      }
      else  //Status delivery received
      {
        String dest_id = deliver.getDest_Id();
        logger.info("Status Report for ["+dest_id+"].");

        sessionManager.spWait(dest_id, deliver);
      }
    }
    catch (FailureException ex)
    {
      logger.error("Delivery processing failed.");
      throw new ActionException("Delivery processing failed.");
    }
    catch (InvalidException ex)
    {
      logger.error("Invalid param.");
      throw new ActionException("Invalid param.");
    }

    return false;

  }

  /**
   * Routes a mobile-originated message according to the index getCommand finds for its content.
   */
  private void dispatchDeliver(CMPPDeliver deliver) throws FailureException, InvalidException
  {
    ByteString src_id = deliver.getSrc_terminal_Id();
    String dest_id = null;

    String response = null;

    String content = deliver.getMsg_Content();
    switch (SMSAction.getCommand(content, COMMAND))
    {
      case CMCC_TEST:

        response = "新疆, 示例公司, 4432, 901032, 2003-04, ";
        // The pattern gives the date, a literal comma, then the hour as k (1 to 24) and the
        // minutes, appended after the fixed text.
        String dateString = new SimpleDateFormat("yyyy-MM-dd ',' k:mm").format(new Date());
        response += dateString;
        sendResponse(deliver, response);

        AdminLog.record("Mobile ["+src_id+"] request ["+content+"].");
        break;
      // These four commands are logged and broadcast with their content unchanged.
      case CMCC_CANEL_ALL:
      case CIM_XM:
      case CMCC_INFO :
      case CIM_QX:
        AdminLog.record("Mobile ["+src_id+"] request ["+content+"].");

        sessionManager.broadcast(deliver);
        break;
      // "OOOO" is rewritten to the "0000" keyword before broadcasting, so it is broadcast with the
      // same content as an info request.
      case CIM_OOOO :
        AdminLog.record("Info ["+src_id+"] request ["+content+"].");
        deliver.setMsg_Content(COMMAND[CMCC_INFO]);
        sessionManager.broadcast(deliver);
        break;
      // "OOOOO" is rewritten to the "00000" keyword, so it is broadcast with the same content as a
      // cancel-all request.
      case CIM_OOOOO :
        AdminLog.record("Cancel ["+src_id+"] request ["+content+"].");
        deliver.setMsg_Content(COMMAND[CMCC_CANEL_ALL]);
        sessionManager.broadcast(deliver);
        break;
      case CIM_1156 :
        sendResponse(deliver, "客服电话010-55550100，客服网址www.company.example,查询推荐业务发送手机号到1156，退定梦网服务请回复0000。");
        AdminLog.record("Mobile ["+src_id+"] request ["+content+"].");
        break;
      // Unmatched content that equals the sender's own terminal id, trimmed, gets a promotional
      // reply and is not forwarded. Anything else is passed to spWait under the destination id.
      default:
        if (content.equals(new String(src_id.toByteArray()).trim()))
        {
          logger.debug("Message is equal to the SP ID.");
          response = "图铃通业务：随意编辑图片和MIDI发送到自己的手机，彰显个性。登陆www.portal.example注册，包月6元，客服010-55550100。";
          sendResponse(deliver, response);
          return;
        }
        dest_id = deliver.getDest_Id();
        logger.info("["+content+"] for ["+dest_id+"].");
        logger.debug("Forward it to a SMS deliver.");
        sessionManager.spWait(dest_id, deliver);

        break;
    }
  }

  /**
   *
   * @param event Event
   * @throws FailureException
   */
  public void init(Event event) throws FailureException
  {
    // An event that is not an SMSEvent fails here with a ClassCastException.
    SMSEvent smsEvent = (SMSEvent) event;
    deliverEvent = smsEvent.getEvent();
    sessionManager = deliverEvent.getSessionManager();
  }
}
