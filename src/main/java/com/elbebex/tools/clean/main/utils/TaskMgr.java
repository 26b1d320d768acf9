package com.elbebex.tools.clean.main.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background work of the clean app: numbered single-thread queues (tasks of one queue run one
 * after another), queue 1 for plain tasks.
 */
public class TaskMgr {
    private static final Map<Integer, ScheduledExecutorService> QUEUES = new HashMap<>();

    /** A named unit of work. */
    public abstract static class Task implements Runnable {
        public final String name;

        public Task(String name) {
            this.name = name;
        }
    }

    public static synchronized ScheduledExecutorService getExecutor(int queue) {
        ScheduledExecutorService executor = QUEUES.get(queue);
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            QUEUES.put(queue, executor);
        }
        return executor;
    }

    public static void execute(Runnable task) {
        getExecutor(1).execute(task);
    }

    /** Runs the task on the queue after the delay (ms). */
    public static void schedule(Runnable task, long delayMs, int queue) {
        getExecutor(queue).schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
