/*
 * Stand-in for the ad module's AdShowControlUtils (com.sy.module_ad_switch_manager): there is no
 * ad network here, so every tab ad fails to load and the three "is…" questions answer false,
 * which sends every caller down its own trial/usage check.
 */
package com.sy.module_ad_switch_manager;

import androidx.fragment.app.FragmentActivity;

import com.sy.module_ad_switch_manager.listener.AdStatusListener;

public final class AdShowControlUtils {
    private AdShowControlUtils() {
    }

    public static void checkShowTab1Ad(FragmentActivity activity, String adPosition, AdStatusListener listener) {
        listener.onAdLoadError();
    }

    public static boolean isT1AdCountInRate() {
        return false;
    }

    public static boolean isBaojiMode() {
        return false;
    }

    public static boolean isT1AdOpen() {
        return false;
    }
}
