package com.piano.xiuzcommonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.piano.xiuzcommonlibrary.LoadThumbTask;

import java.io.IOException;
import java.util.HashMap;

/**
 * Video thumbnails: a frame of the video, scaled to the view.
 */
public class VideoUtil {
    /** Thumbnails already made, by key (the video's vid). */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        // Sized in bytes, so the 8 MB limit (8,388,608) counts pixels, not entries. A 320x180
        // ARGB_8888 thumbnail is 230,400 bytes, so about 36 fit.
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * Loads the thumbnail of {@code url} into {@code imageView}. Runs on a background thread;
     * nothing is shown if {@code task} is cancelled.
     *
     * @param key cache key of this video's thumbnail
     */
    public static void loadBitmap(LoadThumbTask task, Context context, String url, ImageView imageView,
                                  int width, int height, String key) {
        if (task == null || task.isCancelled() || url == null) return;
        // A null key skips the cache, so every such call decodes again.
        Bitmap bitmap = key == null ? null : CACHE.get(key);
        if (bitmap == null) {
            bitmap = getVideoThumb(url, width, height);
            // A failed decode is not cached, so the next call tries again.
            if (bitmap == null) return;
            if (key != null) CACHE.put(key, bitmap);
        }
        // Checked before posting; deliver checks again on the main thread.
        if (!task.isCancelled()) task.deliver(imageView, bitmap);
    }

    /**
     * The first frame of a video (local path or http url), scaled to width x height when both are
     * positive; null if no frame can be read.
     */
    public static Bitmap getVideoThumb(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource(String) takes no streaming source, so http(s) urls go through the
            // overload with headers.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null && width > 0 && height > 0) {
                // OPTIONS_RECYCLE_INPUT recycles the full-size frame; only the scaled copy may be
                // used after this.
                frame = ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
            return frame;
        } catch (RuntimeException e) {
            // A bad or unreadable source throws a runtime exception from setDataSource or
            // getFrameAtTime; the caller gets null.
            return null;
        } finally {
            try {
                // release() declares IOException on newer API levels. A failure here is ignored so
                // the frame is still returned.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
