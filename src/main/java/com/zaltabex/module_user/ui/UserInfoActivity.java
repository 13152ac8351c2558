package com.zaltabex.module_user.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;

/**
 * User info screen (route /usermodule/route/USER_INFO_ACTIVITY, opened only when logged in):
 * shows whether the account is VIP.
 */
public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tvUserInfoBack and tvUserInfoVip. The VIP status is read once,
        // here, and does not refresh while the screen stays open.
        setContentView(R.layout.activity_user_info);
        findViewById(R.id.tvUserInfoBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvUserInfoVip)).setText(
                UserInfoUtils.getInstance().isVip() ? R.string.user_info_vip : R.string.user_info_not_vip);
    }
}
