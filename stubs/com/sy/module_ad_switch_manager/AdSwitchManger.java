/*
 * Stand-in for the ad module's AdSwitchManger (com.sy.module_ad_switch_manager): there is no ad
 * network here, so a reward video always fails to load and a banner shows nothing.
 */
package com.sy.module_ad_switch_manager;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdSwitchManger {
    private AdSwitchManger() {
    }

    public static void loadRewardVideoAd(Activity activity, OnVideoAdListener listener) {
        listener.onAdLoadError();
    }

    public static void loadBannerAd(Boolean showBanner, Boolean adStatus, Boolean isVip,
            Activity activity, String adPosition, ViewGroup container) {
    }
}
