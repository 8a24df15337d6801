/*
 * Runs one SP's session. init takes the client connection, session manager and SP id from a
 * ServerEvent, and must run before handle because these fields start out null. Each handle call
 * reads one PDU and dispatches on its command ID. A submit goes to the session manager and is
 * answered with a SubmitREP. handle returns false after a terminate or on a FailureException,
 * which ends the caller's loop.
 */
package com.obnovia.action;

import com.obnovia.cmpp.CMPPActiveTest;
import com.obnovia.cmpp.CMPPActiveTestREP;
import com.obnovia.cmpp.CMPPClient;
import com.obnovia.cmpp.CMPPDeliverREP;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.CMPPSubmitREP;
import com.obnovia.cmpp.CMPPTerminate;
import com.obnovia.cmpp.CMPPTerminateREP;
import com.obnovia.cmpp.CMPPpdu;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.event.Event;
import com.obnovia.event.ServerEvent;
import com.obnovia.exception.ActionException;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.SubmitException;
import com.obnovia.server.SessionManager;

import org.apache.log4j.Logger;

/**
 * The session of one logged-in SP: its submits, delivery acknowledgements,
 * active tests and terminate.
 */
public class ServerAction implements Action
{
  /**
   * Service code, fee type (01: free of charge) and fee code of a free reply.
   */
  public final static String
    FEE_FREE_SERVICE_CODE = "FREE",
    FEE_FREE_TYPE = "01",
    FEE_FREE_CODE = "000000";

  private static final Logger logger = Logger.getLogger(ServerAction.class.getName());

  private SMSClient smsClient = null;
  private SessionManager sessionManager = null;
  private String spId = null;

  public void init(Event event) throws FailureException
  {
    // Any other Event type fails this cast with a ClassCastException.
    ServerEvent serverEvent = (ServerEvent) event;
    smsClient = serverEvent.getSMSClient();
    sessionManager = serverEvent.getSessionManager();
    spId = serverEvent.getClientInfo().getSp_id();
  }

  /**
   * Handles one message of the SP.
   *
   * @return false once the session is over
   */
  public boolean handle() throws ActionException
  {
    try
    {
      CMPPpdu pdu = smsClient.read();
      switch (pdu.getCommandID().intValue())
      {
        case CMPPSubmit.COMMAND_ID:
          submit((CMPPSubmit) pdu);
          break;
        case CMPPDeliverREP.COMMAND_ID:
          // A delivery acknowledgement only calls permit on the client and sends nothing back.
          smsClient.permit();
          break;
        case CMPPActiveTest.COMMAND_ID:
          CMPPActiveTestREP activeTestREP = new CMPPActiveTestREP();
          activeTestREP.setSequence(pdu.getSequence());
          smsClient.write(activeTestREP);
          break;
        // Replies to active tests need no answer.
        case CMPPActiveTestREP.COMMAND_ID:
          break;
        case CMPPTerminate.COMMAND_ID:
          logger.info("SP [" + spId + "] terminates.");
          CMPPTerminateREP terminateREP = new CMPPTerminateREP();
          terminateREP.setSequence(pdu.getSequence());
          smsClient.write(terminateREP);
          return false;
        // Unknown command IDs are logged, and handle still returns true, so the session goes on.
        default:
          logger.error("Unexpected message [" + pdu.getCommandID() + "] from SP [" + spId + "].");
      }
    }
    catch (FailureException ex)
    {
      // A FailureException from reading or writing, including writing a submit reply, ends the
      // session here.
      logger.warn("Session of SP [" + spId + "] closed.");
      return false;
    }
    return true;
  }

  /**
   * Forwards the submit to the ISMG and answers with its Msg_Id and result.
   */
  private void submit(CMPPSubmit submit) throws FailureException
  {
    CMPPSubmitREP rep = new CMPPSubmitREP();
    // Each reply copies the request's sequence so the SP can match it to its request.
    rep.setSequence(submit.getSequence());
    try
    {
      // If process throws, Msg_Id stays unset and the reply carries only a result code.
      rep.setMsg_Id(sessionManager.process(spId, submit));
      rep.setResult(new Long(CMPPClient.CMPP_SUBMIT_SUCCESS));
    }
    catch (SubmitException ex)
    {
      logger.error("ISMG refused the submit of SP [" + spId + "].");
      // The ISMG's own error code is passed back to the SP unchanged.
      rep.setResult(new Long(ex.getError()));
    }
    catch (FailureException ex)
    {
      logger.error("Failed to submit for SP [" + spId + "].");
      rep.setResult(CMPPSubmitREP.SUBMIT_FAILURE);
    }
    // The reply is written whether the submit succeeded or failed.
    smsClient.write(rep);
  }
}
