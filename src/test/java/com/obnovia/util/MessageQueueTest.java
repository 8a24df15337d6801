/*
 * Checks that a one-message queue blocks a second put until a get frees room, and that invalidate
 * ends a blocked put with InvalidException. A helper thread runs the put and records its result
 * for the test to read after join.
 */
package com.obnovia.util;

import com.obnovia.exception.InvalidException;

import junit.framework.TestCase;

/**
 * The window of an SP's unacknowledged deliveries.
 */
public class MessageQueueTest extends TestCase {

    /**
     * JUnit builds a new instance per test method, so each test starts with an empty queue.
     */
    private final MessageQueue queue = new MessageQueue("Client_test", 1);

    /**
     * outcome[0] becomes "put" on success or the thrown exception.
     */
    private Thread putter(final Object[] outcome) {
        Thread thread = new Thread() {
            public void run() {
                try {
                    queue.put(null);
                    outcome[0] = "put";
                } catch (Exception e) {
                    outcome[0] = e;
                }
            }
        };
        thread.start();
        return thread;
    }

    public void testPutWaitsAtMaximumUntilGet() throws Exception {
        queue.put(null);
        Object[] outcome = new Object[1];
        Thread thread = putter(outcome);
        // Still alive after 300 ms means the put is waiting.
        thread.join(300);
        assertTrue(thread.isAlive());
        assertEquals(1, queue.getSize());

        queue.get();
        thread.join(5000);
        assertEquals("put", outcome[0]);
        // One message was removed and the waiting one was added, so the size stays 1.
        assertEquals(1, queue.getSize());
    }

    public void testInvalidateEndsWaitingPut() throws Exception {
        queue.put(null);
        Object[] outcome = new Object[1];
        Thread thread = putter(outcome);
        thread.join(300);
        assertTrue(thread.isAlive());

        queue.invalidate();
        thread.join(5000);
        assertTrue(outcome[0] instanceof InvalidException);
        try {
            queue.get();
            fail("An invalid queue gave a message.");
        } catch (InvalidException expected) {
        }
    }
}
