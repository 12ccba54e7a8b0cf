/*
 * Contract for one-off and repeating background tasks, each addressed afterwards by the id that
 * the run method returns.
 */
package br.com.miretec.ifoodsdk.core.backgroundtask;

/**
 * Runs background tasks for a screen; every method returns or takes the task's id.
 */
public interface BackgroundTaskExecutor {

    int executeTask(BackgroundTask task);

    /**
     * Runs the task now and then again every period milliseconds until cancelPeriodTask.
     */
    int executePeriodTask(BackgroundTask task, long period);

    /**
     * True from executePeriodTask until the task is cancelled.
     */
    boolean isPeriodTaskRunning(int taskId);

    void cancelPeriodTask(int taskId);
}
