/*
 * Routes work to three executors: disk tasks run one at a time on a single background thread,
 * network tasks share a fixed pool of three threads, and main-thread tasks are posted to a Handler
 * on the main Looper. A caller can replace any of the three through the constructor.
 */
package com.brarozo.core.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor(),
    private val networkIO: Executor = Executors.newFixedThreadPool(3),
    private val mainThread: Executor = MainThreadExecutor()
) {

    fun runOnDiskIO(f: () -> Unit) =
        diskIO.execute(f)

    fun runOnNetworkIO(f: () -> Unit) =
        networkIO.execute(f)

    fun runOnMainThread(f: () -> Unit) =
        mainThread.execute(f)

    private class MainThreadExecutor : Executor {

        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable?) {
            command?.let { handler.post(it) }
        }
    }

}
