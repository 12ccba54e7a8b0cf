/*
 * Runs each task through an AsyncTask whose callbacks are dropped once the view context stops
 * being valid, and repeats period tasks with a main-thread Handler runnable that re-posts itself.
 * Period runnables are kept by task id, so cancel and the running check need only the id, and a
 * run that finds the context gone removes its own entry.
 */
package br.com.miretec.ifoodsdk.core.backgroundtask;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

/**
 * Runs tasks on AsyncTask's thread pool; callbacks reach the task only while the view context is
 * valid, so a closed screen is never touched.
 */
public final class BackgroundAsyncTaskExecutor implements BackgroundTaskExecutor {

    private final ViewContext viewContext;
    /**
     * Bound to the main looper, so every period run, and the executeTask call it makes, happens on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> periodTasks = new SparseArray<>();

    private BackgroundAsyncTaskExecutor(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public static BackgroundAsyncTaskExecutor newInstance(ViewContext viewContext) {
        return new BackgroundAsyncTaskExecutor(viewContext);
    }

    @Override
    public int executeTask(BackgroundTask task) {
        new TaskRunner(task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The id belongs to the task, so running the same task twice returns the same id both
        // times.
        return task.id();
    }

    @Override
    public int executePeriodTask(final BackgroundTask task, final long period) {
        final Runnable periodRun = new Runnable() {
            @Override
            public void run() {
                // A gone view ends the period task, as a cancel would.
                if (!viewContext.isContextValid()) {
                    cancelPeriodTask(task.id());
                    return;
                }
                executeTask(task);
                // The delay counts from when this run starts its task, not from when the task
                // finishes.
                handler.postDelayed(this, period);
            }
        };
        periodTasks.put(task.id(), periodRun);
        // The first run is posted rather than called directly, so it happens on a later turn of
        // the main thread, after this method returns.
        handler.post(periodRun);
        return task.id();
    }

    @Override
    public boolean isPeriodTaskRunning(int taskId) {
        return periodTasks.get(taskId) != null;
    }

    @Override
    public void cancelPeriodTask(int taskId) {
        Runnable periodRun = periodTasks.get(taskId);
        if (periodRun != null) {
            // Removes only the pending next run; a TaskRunner that has already started still
            // delivers its callbacks. An unknown id does nothing.
            handler.removeCallbacks(periodRun);
            periodTasks.remove(taskId);
        }
    }

    private final class TaskRunner extends AsyncTask<Void, Void, Object> {

        private final BackgroundTask task;
        private GeneralBusinessErrorException error;

        TaskRunner(BackgroundTask task) {
            this.task = task;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; with an invalid context the
            // preparation is skipped, but onRun still runs.
            if (viewContext.isContextValid()) {
                task.onPreExecute();
            }
        }

        @Override
        protected Object doInBackground(Void... params) {
            try {
                return task.onRun();
            } catch (GeneralBusinessErrorException e) {
                // Only GeneralBusinessErrorException is routed to onError; a successful null
                // result still reaches onSuccess as null.
                error = e;
                return null;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            // When the context is gone, onSuccess, onError and onPostExecute are all skipped, even
            // though onPreExecute may have run.
            if (!viewContext.isContextValid()) {
                return;
            }
            if (error == null) {
                task.onSuccess(result);
            } else {
                task.onError(error);
            }
            task.onPostExecute();
        }
    }
}
