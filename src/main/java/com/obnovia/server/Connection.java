/*
 * Wraps one socket and moves whole CMPP frames over it. read takes the four-byte Total_Length,
 * checks it against the protocol's header length and MAX_TOTAL_LENGTH, reads the rest of the frame
 * and hands the complete bytes to Protocol.decode. write encodes a PDU and flushes it at once.
 * Both streams are fetched once in the constructor and shared by every later call. End of stream
 * comes out as SEOFException and every other I/O or length error as FailureException, so a caller
 * can tell a closed peer from a broken one.
 */
package com.obnovia.server;

import com.obnovia.adapter.PDU;
import com.obnovia.adapter.Protocol;
import com.obnovia.exception.FailureException;
import com.obnovia.exception.InvalidException;
import com.obnovia.exception.SEOFException;
import com.obnovia.util.ByteString;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import org.apache.java.lang.Bytes;
import org.apache.log4j.Logger;

/**
 * One CMPP connection: reads and writes whole frames, coded by the Protocol.
 */
public class Connection
{
    private static final Logger logger = Logger.getLogger(Connection.class);

    /**
     * Above the longest CMPP 3.0 frame: a CMPP_SUBMIT to 255 terminals with
     * 255 bytes of content is under 9 KB.
     */
    public static final int MAX_TOTAL_LENGTH = 16 * 1024;

    private final Socket socket;
    private final Protocol protocol;
    private final DataInputStream input;
    private final OutputStream output;

    public Connection(Socket socket, Protocol protocol) throws InvalidException
    {
        // A null socket or protocol is refused here, so later calls never need their own null
        // checks.
        if (socket == null || protocol == null)
        {
            logger.error("Invalid socket or protocol.");
            throw new InvalidException();
        }
        this.socket = socket;
        this.protocol = protocol;
        try
        {
            // DataInputStream supplies readInt and readFully, which block until all the bytes they
            // ask for have arrived.
            input = new DataInputStream(socket.getInputStream());
            output = socket.getOutputStream();
        }
        catch (IOException e)
        {
            logger.error("IOException: " + e.getMessage());
            throw new InvalidException();
        }
    }

    /**
     * Reads one frame, Total_Length first, and decodes it.
     *
     * @return the decoded PDU
     * @throws SEOFException at the end of the stream
     * @throws FailureException on an I/O or decode error
     */
    public PDU read() throws SEOFException, FailureException
    {
        try
        {
            // readInt reads four bytes big-endian; Total_Length counts the whole frame, these four
            // bytes included.
            int totalLength = input.readInt();
            // The length is checked before any buffer is allocated, so a declared length of
            // 1048576 fails here instead of allocating a megabyte. A length under four would also
            // give readFully a negative count.
            if (totalLength < protocol.headerLength() || totalLength > MAX_TOTAL_LENGTH)
            {
                logger.error("Invalid Total_Length [" + totalLength + "].");
                throw new FailureException();
            }
            byte[] frame = new byte[totalLength];
            // The length already consumed by readInt is put back into the first four bytes, so
            // decode receives the frame from Total_Length onward. For a Total_Length of 24, this
            // fills bytes 0 to 3 and the next line reads 20 more bytes.
            System.arraycopy(Bytes.toBytes(totalLength), 0, frame, 0, 4);
            input.readFully(frame, 4, totalLength - 4);
            return protocol.decode(new ByteString(frame));
        }
        catch (EOFException e)
        {
            logger.info("End of stream from [" + getClientAddress() + "].");
            throw new SEOFException();
        }
        catch (IOException e)
        {
            logger.error("IOException: " + e.getMessage());
            throw new FailureException();
        }
    }

    /**
     * Synchronized so that two threads writing to the same connection cannot interleave the bytes
     * of their frames. The flush sends each frame out before the lock is released.
     */
    public synchronized void write(PDU pdu) throws FailureException
    {
        try
        {
            protocol.encode(pdu).write(output);
            output.flush();
        }
        catch (IOException e)
        {
            logger.error("IOException: " + e.getMessage());
            throw new FailureException();
        }
    }

    /**
     * Closing the socket also closes both of its streams, so a thread blocked in read fails and
     * leaves its loop. A failure to close is only logged.
     */
    public void close()
    {
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            logger.warn("IOException: " + e.getMessage());
        }
    }

    /**
     * Gives the remote address as ip:port, used in log lines.
     */
    public String getClientAddress()
    {
        return socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
    }
}
