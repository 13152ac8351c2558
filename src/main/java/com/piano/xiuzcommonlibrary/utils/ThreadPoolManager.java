package com.piano.xiuzcommonlibrary.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for the library's background work.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager sInstance;
    private final ThreadPoolExecutor mExecutor;

    private ThreadPoolManager() {
        int size = Math.max(2, Runtime.getRuntime().availableProcessors());
        mExecutor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
