/*
 * A checked exception with an optional message; the no-argument form carries none.
 */
package com.obnovia.exception;

public class ActionException extends Exception {
    public ActionException(String message) {
        super(message);
    }
    
    public ActionException() {
    }

}
