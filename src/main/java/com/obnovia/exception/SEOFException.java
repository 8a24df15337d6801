/*
 * A checked exception with an optional message; the no-argument form leaves it null.
 */
package com.obnovia.exception;

public class SEOFException extends Exception {
    public SEOFException(String message) {
        super(message);
    }
    
    public SEOFException() {
    }

}
