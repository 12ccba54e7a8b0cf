/*
 * Exception whose getMessage returns its own field rather than the superclass message.
 */
package com.brarozo.core.exceptions;

public class GeneralResponseErrorException extends Exception {

    private String message;

    @Override
    public String getMessage() {
        return message;
    }
}
