/*
 * Data-access error tagged with an ErrorType; the message goes to the superclass constructor.
 */
package com.brarozo.core.exceptions;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

public class TypedDaoErrorException extends GeneralDaoErrorException {

    private final ErrorType errorType;

    public TypedDaoErrorException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    /**
     * Both shorter constructors chain to the two-argument one. They default the type to GENERIC,
     * and the no-argument form also supplies a fixed message.
     */
    public TypedDaoErrorException(String message) {
        this(ErrorType.GENERIC, message);
    }

    public TypedDaoErrorException() {
        this(ErrorType.GENERIC, "Não foi possível obter resposta do servidor");
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }
}
