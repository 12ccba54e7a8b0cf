/*
 * Checks that BackgroundAsyncTaskExecutor runs a BackgroundTask's work off the main thread and its
 * other callbacks in a fixed order. Robolectric's paused AsyncTask shadow is pointed at a real
 * single-thread worker, and RecordingTask appends each callback to calls. finishBackgroundWork
 * drains the worker and then the main looper, so each test can compare the whole list at once.
 */
package br.com.miretec.ifoodsdk.core.backgroundtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAsyncTaskExecutorTest {

    /**
     * Each test gets a fresh worker, since JUnit builds a new instance per test and
     * finishBackgroundWork shuts the worker down.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final List<String> calls = new ArrayList<>();
    private ActivityController<Activity> activity;
    private BackgroundTaskExecutor executor;

    @Before
    public void setUp() {
        // Must run before executeTask, so that the shadow hands background work to this worker
        // rather than its own executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(Activity.class).setup();
        executor = BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity.get()));
    }

    @Test
    public void resultOfWorkOffTheMainThreadReachesOnSuccess() throws Exception {
        executor.executeTask(new RecordingTask(null));
        finishBackgroundWork();
        assertEquals(Arrays.asList("pre", "run off main", "success done", "post"), calls);
    }

    @Test
    public void businessErrorReachesOnError() throws Exception {
        executor.executeTask(new RecordingTask(new GeneralBusinessErrorException("offline")));
        finishBackgroundWork();
        assertEquals(Arrays.asList("pre", "run off main", "error offline", "post"), calls);
    }

    @Test
    public void nothingIsDeliveredOnceTheViewIsGone() throws Exception {
        executor.executeTask(new RecordingTask(null));
        // The activity is destroyed before the posted result is delivered. Only the first two
        // entries appear, and neither onSuccess nor onPostExecute runs.
        activity.pause().stop().destroy();
        finishBackgroundWork();
        assertEquals(Arrays.asList("pre", "run off main"), calls);
    }

    @Test
    public void periodTaskRepeatsUntilCancelled() {
        // Background work now runs inline on the calling thread, so each period's work finishes as
        // soon as the main looper fires it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int id = executor.executePeriodTask(new RecordingTask(null), 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(executor.isPeriodTaskRunning(id));
        // Eight entries are two full runs of four callbacks each: pre, run, success and post.
        assertEquals(8, calls.size());

        executor.cancelPeriodTask(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(executor.isPeriodTaskRunning(id));
        // Five more seconds after cancelling add nothing, so the count stays at eight.
        assertEquals(8, calls.size());
    }

    private void finishBackgroundWork() throws InterruptedException {
        // shutdown lets queued work finish, and the wait blocks until it does. Idling the main
        // looper then delivers what the worker posted back.
        background.shutdown();
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private class RecordingTask extends BackgroundTask<String> {

        private final GeneralBusinessErrorException error;

        RecordingTask(GeneralBusinessErrorException error) {
            this.error = error;
        }

        @Override
        public void onPreExecute() {
            calls.add("pre");
        }

        @Override
        public String onRun() throws GeneralBusinessErrorException {
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? "run on main" : "run off main");
            if (error != null) {
                // Throwing here is how a task reports a business error. The expected list shows
                // that onError receives its message and that onPostExecute still runs afterwards.
                throw error;
            }
            return "done";
        }

        @Override
        public void onSuccess(String result) {
            calls.add("success " + result);
        }

        @Override
        public void onError(GeneralBusinessErrorException e) {
            calls.add("error " + e.getMessage());
        }

        @Override
        public void onPostExecute() {
            calls.add("post");
        }
    }
}
