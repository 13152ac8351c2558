/*
 * Wires the login screen's buttons. Close finishes the activity and the privacy link navigates by
 * ARouter path. Login trims the phone, stops with a toast when it is empty, then hands phone and
 * password to UserInfoUtils.login, finishing on true and toasting on false.
 */
package com.zaltabex.module_user.ui;

import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ll.l_lib.base.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;

/**
 * Login screen (route /usermodule/route/USER_LOGIN): phone and password go to the sign-in service;
 * the screen closes once signed in.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public void initView() {
        getBinding().ivClose.setOnClickListener(v -> finish());
        getBinding().tvPrivacy.setOnClickListener(v ->
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation());
        getBinding().tvLogin.setOnClickListener(v -> {
            // Trimming makes a phone of only spaces count as empty, while the password is passed
            // exactly as typed, spaces included.
            String phone = getBinding().etInputPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(this, R.string.login_phone_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            String password = getBinding().etInputPassword.getText().toString();
            // A false result leaves the screen open with both fields filled, so the user can try
            // again.
            if (UserInfoUtils.getInstance().login(phone, password)) {
                finish();
            } else {
                Toast.makeText(this, R.string.login_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
