package com.garrarex.guitartoollibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Status bar colour and icon shade for the library's screens.
 */
public class StatusBarUtil {

    /** Dark status bar icons, for a light status bar (from Android 6.0). */
    public static void setDarkMode(Activity activity) {
        // The light status bar flag exists only from API 23; before that the icons are left as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORed in, so the flags already set stay set.
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Paints the status bar {@code color} (its own alpha kept; 0 is transparent) darkened by
     * {@code statusBarAlpha} (0 = not darkened, 255 = black).
     */
    public static void setColor(Activity activity, @ColorInt int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // A translucent status bar ignores its colour, and the colour shows only while the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // statusBarAlpha 51 keeps 0.8 of each channel: red 200 becomes 160, with the fraction
        // dropped.
        float keep = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep)));
    }
}
