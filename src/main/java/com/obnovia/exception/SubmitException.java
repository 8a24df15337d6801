/*
 * A checked exception carrying the byte result code of an unsuccessful submit.
 */
package com.obnovia.exception;

public class SubmitException extends Exception{
    private byte error = 0x00;

    public SubmitException(byte _error) {
        // The message shows the code in decimal, for example code 9 gives "Error No [9].".
        super("Error No [" + _error + "].");
        error = _error;
    }

    public byte getError() {
        return error;
    }
}
