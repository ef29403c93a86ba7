package cn.jpush.im.android.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Thread pools for the background work of the tasks. */
public final class ThreadPools {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private ThreadPools() {
    }

    /** A pool of CPU_COUNT + 1 core threads, at most 2 * CPU_COUNT + 1, idle ones end after a second. */
    public static ExecutorService newExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_COUNT + 1, CPU_COUNT * 2 + 1,
                1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
