/*
 * Dagger factory for AnswersEventLogger. create() always returns the same shared factory, while
 * get() builds a new logger on each call.
 */
package com.brarozo.core.analytics.trackers;

import dagger.internal.Factory;

public final class AnswersEventLoggerFactory implements Factory<AnswersEventLogger> {

    private static final AnswersEventLoggerFactory INSTANCE = new AnswersEventLoggerFactory();

    @Override public AnswersEventLogger get() {
        return newInstance();
    }

    public AnswersEventLogger newInstance() {
        return new AnswersEventLogger();
    }

    public static Factory<AnswersEventLogger> create() {
        return INSTANCE;
    }
}
