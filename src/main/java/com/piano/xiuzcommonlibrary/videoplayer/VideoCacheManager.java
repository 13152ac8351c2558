/*
 * Lazily creates a single proxy cache server for the process, built from the application context
 * so that no activity is held. Double-checked locking on the volatile field means concurrent first
 * calls create it only once.
 */
package com.piano.xiuzcommonlibrary.videoplayer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Holds the one video cache server of the app; players get their url through
 * {@code getCacheServer().getProxyUrl(url)}.
 */
public class VideoCacheManager {
    private static volatile VideoCacheManager sInstance;
    private final HttpProxyCacheServer mCacheServer;

    private VideoCacheManager(Context context) {
        mCacheServer = new HttpProxyCacheServer(context);
    }

    public static VideoCacheManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VideoCacheManager.class) {
                if (sInstance == null) {
                    // Once the instance exists, the context of every later call is ignored.
                    sInstance = new VideoCacheManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public HttpProxyCacheServer getCacheServer() {
        return mCacheServer;
    }
}
