/* Stand-in for Pushwoosh 5's com.pushwoosh.function.Result (no registry serves the 5.x SDK). */
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/**
 * Outcome of a Pushwoosh call: the data on success, or the exception that made it fail.
 */
public final class Result<T, E extends PushwooshException> {

    private final T data;
    private final E exception;

    public Result(T data, E exception) {
        this.data = data;
        this.exception = exception;
    }

    /**
     * The exception is kept, but unlike Pushwoosh's Result this one has no getter for it.
     */
    public boolean isSuccess() {
        return exception == null;
    }

    public T getData() {
        return data;
    }
}
