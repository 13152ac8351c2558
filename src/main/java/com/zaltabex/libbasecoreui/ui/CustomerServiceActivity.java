/*
 * Feedback screen. The commit button checks the text field, shows a toast and closes the screen;
 * the toolbar's back arrow also closes it.
 */
package com.zaltabex.libbasecoreui.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ll.l_lib.R;
import com.ll.l_lib.base.BaseActivity;
import com.ll.l_lib.databinding.ActivityFeedBackBinding;

/**
 * Feedback screen: empty feedback is refused; sent feedback is thanked and the screen closes.
 */
public class CustomerServiceActivity extends BaseActivity<ActivityFeedBackBinding> {

    /**
     * Launches the screen from any activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        getBinding().tvCommit.setOnClickListener(v -> {
            // Because the text is trimmed, a field of only spaces counts as empty and the screen
            // stays open.
            if (getBinding().etContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
