/* Stand-in for Pushwoosh 5's com.pushwoosh.function.Callback (no registry serves the 5.x SDK). */
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/**
 * Receives the outcome of an asynchronous Pushwoosh call.
 */
public interface Callback<T, E extends PushwooshException> {

    void process(Result<T, E> result);
}
