/*
 * Stand-in for the ad module's AdStatusListener (com.sy.module_ad_switch_manager): no ad network
 * is reachable here. The four callbacks the app's screens override.
 */
package com.sy.module_ad_switch_manager.listener;

public abstract class AdStatusListener {
    public abstract void onAdClose();

    public abstract void onAdLoadError();

    public abstract void onRewardVerify();

    public abstract void onVideoComplete();
}
