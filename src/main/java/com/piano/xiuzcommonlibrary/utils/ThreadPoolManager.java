package com.piano.xiuzcommonlibrary.utils;

/**
 * The library's shared manager of background work. The app only takes its instance (MainViewModel)
 * and hands it no work, so it holds no threads.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager sInstance;

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        // Double-checked locking. The volatile field makes the built instance visible to other
        // threads once it is assigned.
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }
}
