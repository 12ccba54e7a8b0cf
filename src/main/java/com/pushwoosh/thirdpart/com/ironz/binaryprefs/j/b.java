/*
 * Submits tasks to an executor chosen by file name and returns each task's Future wrapped in a_2
 * together with the error handler. The executor is looked up in the map passed to the constructor,
 * and is created and stored there on first use. As a result, instances built with the same name
 * and map share one thread, and their tasks run one after another in submission order.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.j;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class b implements c {

    private final com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c a;
    private final ExecutorService b_3;

    public b(String fileName, com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c errorHandler, Map<String, ExecutorService> executors) {
        this.a = errorHandler;
        b_3 = a(fileName, executors);
    }

    @Override
    public a_2 a(Runnable task) {
        Future<?> future = b_3.submit(task);
        return new a_2(future, a);
    }

    @Override
    public a_2 a(Callable<?> task) {
        Future<?> future = b_3.submit(task);
        return new a_2(future, a);
    }

    private Thread a(Runnable r, String fileName) {
        Thread t = new Thread(r);
        t.setName(String.format("binaryprefs-pool-%s", fileName));
        // Threads are named binaryprefs-pool-<fileName>, e.g. binaryprefs-pool-settings for the
        // name settings, and run at Thread.MAX_PRIORITY.
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }

    // One single-thread executor per name, shared through the given map.
    private ExecutorService a(String fileName, Map<String, ExecutorService> executors) {
        if (executors.containsKey(fileName)) {
            return executors.get(fileName);
        }
        ExecutorService executor = Executors.newFixedThreadPool(1, a(fileName));
        executors.put(fileName, executor);
        return executor;
    }

    private ThreadFactory a(final String fileName) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return a(r, fileName);
            }
        };
    }
}
