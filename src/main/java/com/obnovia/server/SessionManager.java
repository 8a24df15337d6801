package com.obnovia.server;

import com.obnovia.castor.client.Client;
import com.obnovia.cmpp.CMPPDeliver;
import com.obnovia.cmpp.CMPPSubmit;
import com.obnovia.cmpp.SMSClient;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SubmitException;
import com.obnovia.util.ByteString;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Knows the SPs allowed to log in and the logged-in ones, submits to the
 * ISMG for them and delivers to them.
 */
public class SessionManager
{
    private static final Logger logger = Logger.getLogger(SessionManager.class);

    /**
     * The folder under CONFIG_DIR that holds one client file for each SP.
     */
    public static final String CLIENT_DIR = "client/";

    /**
     * sp_id to the configured Client.
     */
    private final HashMap clients = new HashMap();

    /**
     * sp_id to the SMSClient of the logged-in SP.
     */
    private final HashMap smsClients = new HashMap();

    private final String sourceID;

    private final SMSClient ismgClient;

    /**
     * @param sourceID the server's own Source_Addr at the ISMG
     * @param ismgClient the submit connection to the ISMG
     * @throws FailureException if the client files can't be read
     */
    public SessionManager(String sourceID, SMSClient ismgClient) throws FailureException
    {
        this.sourceID = sourceID;
        this.ismgClient = ismgClient;

        // listFiles gives null when the folder is missing or is not a directory.
        File[] files = new File(System.getProperty("CONFIG_DIR", "config/") + CLIENT_DIR).listFiles();
        if (files == null)
        {
            logger.error("No client folder [" + CLIENT_DIR + "].");
            throw new FailureException();
        }
        // Every file in the folder must be a client file; one bad file aborts startup. Two files
        // with the same sp_id leave only the one read last.
        for (int i = 0; i < files.length; i++)
        {
            FileReader reader = null;
            try
            {
                reader = new FileReader(files[i]);
                Client client = Client.unmarshal(reader);
                clients.put(client.getSp_id(), client);
                logger.info("SP [" + client.getSp_id() + "] configured.");
            }
            catch (Exception e)
            {
                logger.error("Failed to read the client file [" + files[i] + "].");
                logger.error(e, e);
                throw new FailureException();
            }
            finally
            {
                Commander.close(reader);
            }
        }
    }

    /**
     * Returns null for an sp_id with no client file.
     */
    public Client getClient(String spId)
    {
        return (Client) clients.get(spId);
    }

    /**
     * A new login with the same sp_id replaces the earlier SMSClient.
     */
    public synchronized void addSMSClient(SMSClient smsClient, String spId)
    {
        logger.info("Register the SP [" + spId + "].");
        smsClients.put(spId, smsClient);
    }

    public synchronized void removeSMSClient(SMSClient smsClient, String spId, String ip, int port)
    {
        // Removes only if this SMSClient is still the registered one, so an old session closing
        // after a relogin doesn't unregister the new one.
        if (smsClients.get(spId) == smsClient)
        {
            logger.info("Unregister the SP [" + spId + "] at [" + ip + ":" + port + "].");
            smsClients.remove(spId);
        }
    }

    public String getSourceID()
    {
        return sourceID;
    }

    /**
     * Submits to the ISMG with the sourceID as Msg_src.
     *
     * @return the Msg_Id that the ISMG gave
     */
    public ByteString process(String sourceID, CMPPSubmit submit) throws SubmitException, FailureException
    {
        // Uses the parameter, not the sourceID field, and changes the caller's submit in place.
        submit.setMsg_src(sourceID);
        try
        {
            return ismgClient.submit(submit);
        }
        catch (InvalidException e)
        {
            logger.error("Invalid submit.");
            throw new FailureException();
        }
    }

    /**
     * Delivers to the logged-in SP with the longest sp_id that destId starts with.
     *
     * @throws InvalidException if there is no such SP
     */
    public void spWait(String destId, CMPPDeliver deliver) throws InvalidException, FailureException
    {
        SMSClient smsClient = null;
        synchronized (this)
        {
            String found = null;
            Iterator iterator = smsClients.keySet().iterator();
            while (iterator.hasNext())
            {
                String spId = (String) iterator.next();
                // Longest prefix wins: for destId "90000123" with "9000" and "900001" logged in,
                // "900001" is chosen.
                if (destId.startsWith(spId) && (found == null || spId.length() > found.length()))
                {
                    found = spId;
                }
            }
            // found stays null when nothing matches, and the lookup then gives null.
            smsClient = (SMSClient) smsClients.get(found);
        }
        // Delivery runs outside the lock, so a slow SP doesn't hold up logins or deliveries to
        // others.
        if (smsClient == null)
        {
            logger.warn("No SP logged in for [" + destId + "].");
            throw new InvalidException();
        }
        deliver(smsClient, deliver);
    }

    /**
     * Delivers to every logged-in SP.
     */
    public void broadcast(CMPPDeliver deliver)
    {
        Object[] targets;
        synchronized (this)
        {
            // Snapshot under the lock: an SP logging in afterwards misses this broadcast, and one
            // logging out may still be tried.
            targets = smsClients.values().toArray();
        }
        for (int i = 0; i < targets.length; i++)
        {
            try
            {
                // One SP's failure is logged and the rest still get the delivery.
                deliver((SMSClient) targets[i], deliver);
            }
            catch (Exception e)
            {
                logger.error("Failed to deliver to an SP: " + e);
            }
        }
    }

    /**
     * Takes a place in the SP's window, then sends the delivery.
     */
    private void deliver(SMSClient smsClient, CMPPDeliver deliver) throws InvalidException, FailureException
    {
        // The place taken here is given back when ServerAction reads the SP's CMPP_DELIVER_RESP.
        smsClient.queue();
        smsClient.write(deliver);
    }
}
