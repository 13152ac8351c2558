/*
 * Checks the fourth tab of the main screen: the cache-size label with its clear row, and which
 * screen each row starts, both logged out and logged in. openMine builds MainActivity and selects
 * that tab. tap clicks a row, drains the looper and keeps the started intent in the static started
 * field, so a test can launch that screen itself.
 */
package com.r.pianob.ui.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.r.pianob.MainActivity;
import com.r.pianob.R;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.ui.LoginActivity;
import com.zaltabex.module_user.ui.OpenVipActivity;
import com.zaltabex.module_user.ui.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @After
    public void logOut() {
        // UserInfoUtils is a shared singleton, so a test that logs in would otherwise leak that
        // state into the next test.
        UserInfoUtils.getInstance().setLogin(false);
    }

    private static Activity openMine() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Static and overwritten by every tap, so it holds only the last started intent.
     */
    private static Intent started;

    /** Taps the row and returns the class of the screen it started. */
    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Throws a NullPointerException if the click started nothing.
        return started.getComponent().getClassName();
    }

    @Test
    public void cacheLabelCountsACachedFileAndClearingRemovesIt() throws Exception {
        // The file sits in an img folder inside the cache directory, which the label is expected
        // to count.
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"), "a.bin");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            // 3 * 1024 * 1024 / 2 = 1572864 bytes, which the label must print as 1.5MB.
            file.setLength(3 * 1024 * 1024 / 2);
        }
        Activity activity = openMine();
        TextView label = activity.findViewById(R.id.cache);
        assertEquals("1.5MB", label.getText().toString());

        // No looper idle follows, so the clearing and the label update must both happen within the
        // click.
        activity.findViewById(R.id.qlhc).performClick();
        assertFalse(cached.exists());
        // With nothing left, the label keeps one decimal and shows 0.0MB.
        assertEquals("0.0MB", label.getText().toString());
    }

    @Test
    public void eachRowOpensItsScreenWhileLoggedOut() {
        Activity activity = openMine();
        assertEquals(CustomerServiceActivity.class.getName(), tap(activity, R.id.yjfk));
        assertEquals(PrivacyActivity.class.getName(), tap(activity, R.id.yszc));
        assertEquals(AboutUsActivity.class.getName(), tap(activity, R.id.aboutus));
        // Launches About Us with the exact intent the row sent, then checks the name and version
        // it shows.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();
        assertEquals("Piano Learning", ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        // Logged out, both the login row and the VIP row lead to the login screen.
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.login));
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.vip));
    }

    @Test
    public void loginAndVipOpenUserInfoAndOpenVipWhileLoggedIn() {
        // Set before the screen is built, so the rows see the logged-in state.
        UserInfoUtils.getInstance().setLogin(true);
        Activity activity = openMine();
        assertEquals(UserInfoActivity.class.getName(), tap(activity, R.id.login));
        assertEquals(OpenVipActivity.class.getName(), tap(activity, R.id.vip));
    }
}
