/*
 * Shows the bundled privacy page in the layout's WebView under a fixed title; the toolbar's back
 * arrow closes it.
 */
package com.zaltabex.libbasecoreui.ui;

import com.ll.l_lib.R;
import com.ll.l_lib.base.BaseActivity;
import com.ll.l_lib.databinding.ActivityAgreementBinding;

/**
 * Privacy page (route /PermissionCenter/route/PRIVACY_SETTING_ACTIVITY): the bundled
 * assets/privacy.html.
 */
public class PrivacyActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        getBinding().argTitle.setText(R.string.privacy_title);
        getBinding().webView.loadUrl("file:///android_asset/privacy.html");
    }
}
