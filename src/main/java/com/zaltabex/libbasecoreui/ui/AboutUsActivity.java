package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;

import com.ll.l_lib.R;
import com.ll.l_lib.base.BaseActivity;
import com.ll.l_lib.databinding.ActivityVersionBinding;

/**
 * About screen: the app's name and version, as the installed package declares them.
 */
public class AboutUsActivity extends BaseActivity<ActivityVersionBinding> {

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        PackageManager pm = getPackageManager();
        // This is the application label declared in the manifest.
        getBinding().appName.setText(getApplicationInfo().loadLabel(pm));
        try {
            // Flags 0 ask only for the basic package info, which includes versionName.
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            // If the manifest sets no versionName, the %s format shows "null".
            getBinding().appVersion.setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
    }
}
