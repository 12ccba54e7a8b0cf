/*
 * Callers must implement both methods.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

/**
 * Stand-in for the Google Direction library's (com.akexorcist:googledirectionlibrary) callback.
 * Exactly one of the two methods is called per request, on the main thread.
 */
public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
