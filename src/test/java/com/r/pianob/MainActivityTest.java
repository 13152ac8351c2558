/*
 * Launches MainActivity under the test application and clicks each bottom tab in turn. Each click
 * must move the ViewPager to that tab's index and put the views of that tab's fragment on screen.
 */
package com.r.pianob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsThroughTheAppAndEachTabShowsItsFragment() {
        // Robolectric creates the Application declared in the manifest, so this confirms App is
        // what the app starts through.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabbar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        int[][] views = {
                {R.id.jiaoxue1, R.id.jiaoxue2, R.id.jiaoxue3, R.id.jiaoxue4},
                {R.id.img1, R.id.img2, R.id.img3},
                {R.id.rcl_qupu},
                {R.id.login, R.id.vip, R.id.cache}};
        // Going from the last tab down to 0 makes every click change the page, the first one
        // included, since the pager starts at 0.
        for (int tab = 3; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            // Idling runs any work the click posted before the page index is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            for (int id : views[tab]) {
                View view = activity.findViewById(id);
                // isShown requires the view and all its parents to be visible;
                // getGlobalVisibleRect is true only when part of it is on screen, which rules out
                // views on neighbouring pages the pager keeps laid out off screen.
                assertTrue(view.isShown() && view.getGlobalVisibleRect(new Rect()));
            }
        }
    }
}
