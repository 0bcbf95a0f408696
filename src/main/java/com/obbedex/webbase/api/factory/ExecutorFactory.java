/*
 * Lazily builds two process-wide thread pools, each created at most once by double-checked locking
 * on the ExecutorFactory class monitor. The volatile fields let a thread that skips the lock still
 * see a fully built pool. getExecutor and getExecutorService hand out different pools, both sized
 * from the processor count read on their first call.
 */
package com.obbedex.webbase.api.factory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    public static volatile ExecutorService exService = null;
    private static volatile ExecutorService _exService2 = null;

    public static Executor getExecutor() {
        if (exService == null) {
            synchronized (ExecutorFactory.class) {
                if (exService == null) {
                    Runtime runtime = Runtime.getRuntime();
                    int nrOfProcessors = runtime.availableProcessors();
                    // With 4 processors this gives a fixed pool of 8 threads.
                    exService = Executors.newFixedThreadPool(nrOfProcessors * 2);
                }
            }
        }
        return exService;
    } 

    public static ExecutorService getExecutorService() {
        if (_exService2 == null) {
            synchronized (ExecutorFactory.class) {
                if (_exService2 == null) {
                    Runtime runtime = Runtime.getRuntime();
                    int nrOfProcessors = runtime.availableProcessors()*16;
                    // With 4 processors this gives core 64, max 128 and a 10-minute idle timeout;
                    // an unbounded LinkedBlockingQueue never refuses a task, so threads beyond the
                    // core count are not started.
                    _exService2 = new ThreadPoolExecutor(nrOfProcessors, nrOfProcessors*2, 10L,TimeUnit.MINUTES,new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        return _exService2;
    }
}
