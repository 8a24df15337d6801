/*
 * A checked exception with an optional message; the no-argument form leaves it null.
 */
package com.obnovia.exception;

public class NotAvailableException extends Exception {
    public NotAvailableException(String message) {
        super(message);
    }
    
    public NotAvailableException() {
    }

}
