/*
 * Stand-in for the ad module's reward-video listener (com.sy.module_ad_switch_manager): no ad
 * network is reachable here. The eight callbacks the app's screens implement.
 */
package com.sy.module_ad_switch_manager;

public interface OnVideoAdListener {
    void onAdShow();

    void onSkippedVideo();

    void onAdVideoClick();

    void onVideoError();

    void onVideoComplete();

    void onAdLoadError();

    void onAdClose();

    void onRewardVerify();
}
