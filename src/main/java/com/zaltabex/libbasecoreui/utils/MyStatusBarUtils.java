package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyStatusBarUtils {

    /**
     * Paints the status bar in the given colour (e.g. "#1D1F2A") with white icons and text.
     */
    public static void setStatusBarWhite(Activity activity, String color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status bar background, and the colour set
        // below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException when the string is not a valid colour.
        window.setStatusBarColor(Color.parseColor(color));
        View decorView = window.getDecorView();
        // Clearing only the light-status-bar bit gives white icons and leaves every other
        // visibility flag as it was.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
