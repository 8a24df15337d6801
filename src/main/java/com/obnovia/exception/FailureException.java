/*
 * A checked exception with an optional message; the no-argument form leaves it null.
 */
package com.obnovia.exception;

public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }
    
    public FailureException() {
    }

}
