package com.piano.xiuzcommonlibrary;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * One thumbnail load into one ImageView. Once cancelled, the loaded picture is not shown.
 */
public class LoadThumbTask {
    /**
     * One main-looper Handler shared by all tasks; deliver posts to it from the loading thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * volatile because it is written and read on different threads (the loader and the main
     * thread).
     */
    private volatile boolean mCancelled;

    /**
     * @param mayInterruptIfRunning kept for the callers' signature; a running load finishes and
     *                              its result is dropped
     * @return false if it was cancelled already
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mCancelled) return false;
        mCancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Shows the bitmap in the view on the main thread, unless the task is cancelled by then.
     */
    public void deliver(ImageView view, Bitmap bitmap) {
        MAIN.post(() -> {
            // Checked again on the main thread, so a cancel after the post still keeps the bitmap
            // out of the view.
            if (!mCancelled) view.setImageBitmap(bitmap);
        });
    }
}
