/*
 * Replacement for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no
 * Maven registry serves. No caching proxy is run: getProxyUrl answers the url unchanged, so the
 * player streams straight from the video server.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    /**
     * Starts no server, unlike the library's constructor, which opens a local proxy socket here.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
