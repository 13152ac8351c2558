/*
 * Tests the home page's course entries against a local VideoServer from Host.videoServer, started
 * before each test and stopped after. started turns the next started intent into a running
 * activity, and titles waits for that screen's video list to fill, then reads the names of its
 * laid-out rows. The first test follows a tile and a course row to their video lists; the second
 * checks the trial limit on the second tile.
 */
package com.r.pianob.ui.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.piano.videoserver.VideoServer;
import com.r.pianob.launcher.Host;
import com.r.pianob.MainActivity;
import com.r.pianob.R;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private VideoServer server;

    @Before
    public void serve() throws Exception {
        server = Host.videoServer();
    }

    @After
    public void stop() {
        server.stop();
        // The proxy properties are cleared with the server, so no proxy setting carries into the
        // next test.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Besides running due tasks, each round moves the looper's clock on 20 ms, so delayed
     * main-thread posts also run while the network reply arrives; about five seconds in all before
     * the assert fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Activity started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed in, so the new screen gets the extras it was launched with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> titles(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rcl_video_list);
        // Rows appear only after the server replies, so at least one laid-out row is awaited; only
        // laid-out children are read, so the titles are those that fit on screen.
        await(() -> list.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // A filled list must also keep the empty-state text hidden.
        assertFalse(screen.findViewById(R.id.tv_empty).isShown());
        return titles;
    }

    @Test
    public void tileAndVideoItemOpenTheirCourseReviewedVideosInIdOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.jiaoxue1).performClick();
        assertEquals(Arrays.asList("Meet the keyboard", "Note names", "Posture and hand shape"),
                titles(started(Pu1Activity.class)));

        RecyclerView home = main.findViewById(R.id.homeke);
        // Row 1 of the home course list opens KeActivity for the Chords course.
        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity ke = started(KeActivity.class);
        assertEquals("Chords", ((TextView) ke.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("Major triads", "Minor triads", "Seventh chords"), titles(ke));

        // A course the server does not know comes back empty.
        Activity unknown = Robolectric.buildActivity(KeActivity.class,
                new Intent().putExtra("pid", "99").putExtra("vid", "None")).setup().get();
        await(() -> unknown.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void trialLetsItsFreeUsesThroughThenShowsItsDialogInstead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the first FREE_USES clicks starts Pu2Activity straight away; reading the start
        // also empties the queue for the next check.
        for (int i = 0; i < PublicFunction.FREE_USES; i++) {
            main.findViewById(R.id.jiaoxue2).performClick();
            assertEquals(Pu2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // One more click starts nothing and shows a dialog whose content is the trial_used_up
        // string.
        main.findViewById(R.id.jiaoxue2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.trial_used_up),
                ((TextView) dialog.findViewById(R.id.tvTipsContent)).getText().toString());
    }
}
