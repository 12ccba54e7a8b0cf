/*
 * Base for background work: each instance takes a process-wide id when it is constructed, and
 * subclasses supply onRun and the result callbacks.
 */
package br.com.miretec.ifoodsdk.core.backgroundtask;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unit of work run by a BackgroundTaskExecutor: onRun off the main thread, every other callback on
 * it.
 *
 * @param <T> type of the result handed from onRun to onSuccess
 */
public abstract class BackgroundTask<T> {

    /**
     * Shared by all subclasses; incrementAndGet makes the first id 1 and keeps ids distinct across
     * threads.
     */
    private static final AtomicInteger lastId = new AtomicInteger();

    /** Unique per task instance; the executor returns it so callers can tell their requests apart **/
    private final int id = lastId.incrementAndGet();

    public final int id() {
        return id;
    }

    public void onPreExecute() {
    }

    /**
     * Throwing GeneralBusinessErrorException here sends the task to onError instead of onSuccess.
     */
    public abstract T onRun() throws GeneralBusinessErrorException;

    public abstract void onSuccess(T result);

    public abstract void onError(GeneralBusinessErrorException e);

    /**
     * Called after onSuccess or onError.
     */
    public void onPostExecute() {
    }
}
