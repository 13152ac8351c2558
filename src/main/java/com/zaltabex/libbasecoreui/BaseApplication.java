package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Base of the app's Application: keeps the running instance for code that has no Context at hand,
 * and starts utilcode's activity tracking (ActivityUtils.getTopActivity()).
 */
public class BaseApplication extends Application {
    /**
     * This is null until onCreate runs; any caller that reads it earlier gets null.
     */
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before Utils.init, so it is available to anything that runs during
        // it.
        application = this;
        Utils.init(this);
    }
}
