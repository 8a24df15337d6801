package com.obnovia.server;

import com.obnovia.action.Action;
import com.obnovia.castor.action.ActionDef;
import com.obnovia.castor.action.Mapping;
import com.obnovia.event.Event;
import com.obnovia.exception.ActionException;
import com.obnovia.exception.FailureException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Runs each Event through the Action that the action mapping names for it,
 * on a thread of its own.
 */
public class Commander
{
    private static final Logger logger = Logger.getLogger(Commander.class);

    public static final String ACTION_MAPPING_FILE = "action_mapping.xml";

    /**
     * Maps the short name of an Event class to its Action class.
     */
    private final HashMap handlers = new HashMap();

    public Commander() throws FailureException
    {
        // The directory is joined by plain concatenation, so CONFIG_DIR must end with a separator,
        // as the default "config/" does.
        String filename = System.getProperty("CONFIG_DIR", "config/") + ACTION_MAPPING_FILE;
        logger.debug("Load the action mapping [" + filename + "].");
        FileReader reader = null;
        try
        {
            reader = new FileReader(filename);
            ActionDef[] actionDefs = Mapping.unmarshal(reader).getActionDef();
            for (int i = 0; i < actionDefs.length; i++)
            {
                // Handler classes are loaded now, so a wrong class name stops startup. A later
                // entry with the same name replaces an earlier one.
                handlers.put(actionDefs[i].getName(), Class.forName(actionDefs[i].getHandler()));
            }
        }
        catch (Exception e)
        {
            logger.error("Failed to load the action mapping [" + filename + "].");
            logger.error(e, e);
            // Any bad entry or unreadable file aborts the whole Commander.
            throw new FailureException();
        }
        finally
        {
            close(reader);
        }
    }

    /**
     * Creates the Event's Action, initialises it, and handles it on a thread
     * of its own for as long as it returns true, then destroys the Event.
     *
     * @param event the Event to run
     * @throws FailureException if no Action can be created for it
     */
    public void execute(final Event event) throws FailureException
    {
        String name = event.getClass().getName();
        // Keeps the short class name, e.g. "com.obnovia.event.ServerEvent" gives "ServerEvent",
        // which must match an ActionDef name.
        name = name.substring(name.lastIndexOf('.') + 1);
        Class handler = (Class) handlers.get(name);
        final Action action;
        try
        {
            // An unmapped event leaves handler null; the failure here is caught below and reported
            // as no Action. The Action needs a no-argument constructor.
            action = (Action) handler.getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            logger.error("No Action for [" + name + "]: " + e);
            throw new FailureException();
        }
        // init runs on the caller's thread, so its FailureException reaches the caller and no
        // thread is started.
        action.init(event);

        new Thread(name)
        {
            public void run()
            {
                try
                {
                    // Loops until handle returns false; each handle call takes one step of the
                    // session.
                    while (action.handle())
                    {
                        logger.debug("Handled [" + getName() + "].");
                    }
                }
                catch (ActionException e)
                {
                    logger.error("Action failed: " + e.getMessage());
                }
                finally
                {
                    // The event is destroyed however the loop ends, including on ActionException
                    // or a runtime exception.
                    event.destroy();
                }
            }
        }.start();
    }

    public static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            logger.warn("Sleep interrupted.");
            // Sets the interrupt flag again so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Closes a configuration file's reader, if it was opened.
     */
    static void close(Reader reader)
    {
        // reader stays null when the file could not be opened.
        if (reader != null)
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                logger.warn("IOException: " + e.getMessage());
            }
        }
    }
}
