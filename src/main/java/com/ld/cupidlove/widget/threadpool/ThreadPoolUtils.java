package com.ld.cupidlove.widget.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work such as reading the city list; results go back to the
 * main thread through the caller's Handler.
 */
public class ThreadPoolUtils {

    /**
     * At most three tasks run at once; more wait in the pool's unbounded queue, in order.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
