/*
 * A bounded FIFO shared between threads: every method that touches the list synchronizes on the
 * queue. put and get wait on the same monitor and wake each other with notifyAll, and invalidate
 * wakes all waiters so they throw.
 */
package com.obnovia.util;

import com.obnovia.exception.InvalidException;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Bounded blocking queue: put waits while it is full, get waits while it is
 * empty; once invalidated, waiting and later calls throw InvalidException.
 */
public class MessageQueue
{
    private static final Logger logger = Logger.getLogger(MessageQueue.class);

    private final String name;
    private final int maxSize;
    private final LinkedList messages = new LinkedList();
    private boolean valid = true;

    public MessageQueue(String name, int maxSize)
    {
        this.name = name;
        this.maxSize = maxSize;
    }

    public synchronized void put(Object message) throws InterruptedException, InvalidException
    {
        // The loop rechecks after every wake-up. With maxSize 0, put blocks until the queue is
        // invalidated.
        while (valid && messages.size() >= maxSize)
        {
            wait();
        }
        // After invalidation, put throws even when there is room.
        checkValid();
        messages.addLast(message);
        notifyAll();
    }

    public synchronized Object get() throws InterruptedException, InvalidException
    {
        while (valid && messages.isEmpty())
        {
            wait();
        }
        // After invalidation, get throws even if messages are still queued, so those messages are
        // never returned.
        checkValid();
        // Calling notifyAll before the removal is harmless because the lock is held until the
        // method returns. It wakes producers waiting for space.
        notifyAll();
        return messages.removeFirst();
    }

    public synchronized int getSize()
    {
        return messages.size();
    }

    public int getMaxSize()
    {
        return maxSize;
    }

    public synchronized void invalidate()
    {
        logger.debug("Queue [" + name + "] invalidated.");
        valid = false;
        notifyAll();
    }

    private void checkValid() throws InvalidException
    {
        if (!valid)
        {
            logger.warn("Queue [" + name + "] is invalid.");
            throw new InvalidException();
        }
    }

    public String toString()
    {
        return name;
    }
}
