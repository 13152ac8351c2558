/*
 * Replacement for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no
 * Maven registry serves. No caching proxy is run: getProxyUrl answers the url unchanged, so the
 * player streams straight from the video server.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the caller's sake; nothing is cached. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }
}
