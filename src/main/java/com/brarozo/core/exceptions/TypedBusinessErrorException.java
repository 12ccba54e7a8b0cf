/*
 * Business error that carries an ErrorType and keeps its own message instead of passing it to the
 * superclass.
 */
package com.brarozo.core.exceptions;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

public class TypedBusinessErrorException extends GeneralBusinessErrorException {

    private final ErrorType errorType;
    private final String message;

    public TypedBusinessErrorException(ErrorType errorType, String message) {
        super();
        this.errorType = errorType;
        this.message = message;
    }

    /**
     * The no-argument form falls back to GENERIC with a fixed Portuguese message.
     */
    public TypedBusinessErrorException() {
        super();
        this.errorType = ErrorType.GENERIC;
        this.message = "Não foi possível executar operação";
    }

    /**
     * Returns the stored field, because super() received no message.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
