/*
 * A checked exception with an optional message; the no-argument form leaves it null.
 */
package com.obnovia.exception;

public class InvalidException extends Exception {
    public InvalidException(String message) {
        super(message);
    }
    
    public InvalidException() {
    }

}
