package com.zaltabex.libbasecoreui.baseswitch;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.ll.l_lib.R;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

public class PublicFunction {
    /** Free uses each position allows on this device before VIP is needed. */
    public static final int FREE_USES = 3;
    /**
     * One prefs file for every position; each position's count is under its own key.
     */
    private static final String PREFS = "trial_uses";

    /**
     * The trial check: each allowed call spends one of the position's free uses (counted on the
     * device). With none left it answers false and, when showDialog, offers VIP in a dialog over
     * the current activity.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showDialog) {
        SharedPreferences prefs = BaseApplication.getApplication().getSharedPreferences(PREFS, 0);
        // For example, position 2 uses the key "position_2".
        String key = "position_" + position;
        int used = prefs.getInt(key, 0);
        // Counts of 0, 1 and 2 are allowed and become 1, 2 and 3; from 3 on every call is refused
        // and nothing more is written.
        if (used < FREE_USES) {
            // apply() updates the in-memory value at once and writes to disk later, so the very
            // next call already sees the new count.
            prefs.edit().putInt(key, used + 1).apply();
            return true;
        }
        if (showDialog) {
            // The dialog needs an activity's context; getTopActivity depends on the tracking that
            // BaseApplication starts.
            Activity activity = ActivityUtils.getTopActivity();
            CommonTipsDialog dialog = new CommonTipsDialog(activity,
                    activity.getString(R.string.trial_used_up),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.trial_open_vip));
            // Confirm goes to login when logged out, otherwise to open-VIP.
            dialog.setConfirmListener(() -> routeToLogin(true));
            dialog.show();
        }
        return false;
    }

    /**
     * Sends a logged-out user to the login screen; a logged-in user asking for VIP (toVip) goes
     * straight to the open-VIP screen.
     */
    public static void routeToLogin(boolean toVip) {
        // A logged-in user with toVip false is sent nowhere.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        } else if (toVip) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        }
    }
}
