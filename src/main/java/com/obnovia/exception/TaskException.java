/*
 * A checked exception with an optional message; the no-argument form leaves it null.
 */
package com.obnovia.exception;

public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
    
    public TaskException() {
    }

}
