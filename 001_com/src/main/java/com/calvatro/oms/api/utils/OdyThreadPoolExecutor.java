/*
 * Runs background tasks on one shared static pool through submit.
 */
package com.calvatro.oms.api.utils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class OdyThreadPoolExecutor {

    /**
     * Starts with four core threads; more, up to 32, are created only once 1024 tasks are queued.
     * Extra threads exit after 4 idle minutes. When all 32 threads are busy and the queue is full,
     * AbortPolicy makes submit throw RejectedExecutionException.
     */
    private static final ThreadPoolExecutor ODY_THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(4, 32, 4, TimeUnit.MINUTES, new LinkedBlockingDeque<>(1024), new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable);
            // addAndGet returns the new value, so thread names start at oms-api-thread-1.
            thread.setName("oms-api-thread-" + threadNumber.addAndGet(1));
            return thread;
        }
    }, new ThreadPoolExecutor.AbortPolicy());

    public static void submit(Runnable runnable) {
        // Run without a Future, so an exception thrown by the task reaches the thread's uncaught
        // exception handler.
        ODY_THREAD_POOL_EXECUTOR.execute(runnable);
    }
}
