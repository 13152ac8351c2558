// Stand-in for the maker's remote switches (fetched from its server in the original library).
// Fixed answers: ads on, pay on, channel ads on, show ads on, so every gate takes its ad path and
// then the trial check (PublicFunction.checkCanUsedByPosition).
package com.zaltabex.libbasecoreui.baseswitch;

public class SwitchKeyUtils {

    public static boolean getAdStatus() {
        return true;
    }

    public static boolean getPayStatus() {
        return true;
    }

    public static boolean getChannelAdStatus() {
        return true;
    }

    public static boolean getShowAd() {
        return true;
    }
}
