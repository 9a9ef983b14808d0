/*
 * Supplies one shared thread pool for background work, built together with the lazily created
 * singleton.
 */
package com.torlevo.appstate;

import android.support.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchedulerManager {
    private static Logger logger = LoggerFactory.getLogger("SchedulerManager");
    private static SchedulerManager instance;


    /**
     * The first call creates the instance and, with it, the executor below.
     */
    public static SchedulerManager getInstance() {
        if (instance == null) {
            instance = new SchedulerManager();
        }
        return instance;
    }

    private SchedulerManager() {
    }

    private ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread loadSchedulerThread = new Thread(r);
            // The name uses the thread's hash code, so names are only as distinct as those hash
            // codes.
            loadSchedulerThread.setName("SchedulerManager_" + loadSchedulerThread.hashCode());
            logger.info("crete Scheduler load thread! hashcode:{}", loadSchedulerThread.hashCode());
            return loadSchedulerThread;
        }
    };

    private RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
    /**
     * With core size 0 and an unbounded queue, every task is queued, and a worker is started only
     * when none is alive. Tasks therefore run one at a time on a single thread, which ends after
     * 30 seconds idle. The caller-runs handler applies only when the queue refuses a task.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory, rejectedHandler);

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
