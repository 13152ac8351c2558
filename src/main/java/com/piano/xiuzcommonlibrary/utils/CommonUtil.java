package com.piano.xiuzcommonlibrary.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Asks for {@code permissions}, first explaining why with {@code reason}; permissions the
     * user refused for good are offered in the app's settings. The result goes to
     * {@code callback}.
     */
    public static void requestPermission(FragmentActivity activity, String reason,
                                         RequestCallback callback, String... permissions) {
        // The same reason text is shown before asking, and again after a fixed prefix when sending
        // the user to settings.
        PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, reason, "知道了"))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您需要去应用程序设置当中手动开启权限\n" + reason, "去设置"))
                .request(callback);
    }

    /**
     * Density-scaled pixels, not rounded: e.g. 16dp at density 2.75 is 44.0.
     */
    public static float dp2px(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
