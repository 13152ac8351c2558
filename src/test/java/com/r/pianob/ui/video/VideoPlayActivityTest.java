/*
 * Tests the video player screen against a local video server, started before each test and stopped
 * after. The media player's info provider is replaced with one that records every data source it
 * is asked for, so a test sees which URL was played. openRow builds the lesson list, waits for its
 * rows, taps one and launches the player from the started intent. await polls with real sleeps and
 * main-looper idling, since the results it waits for need both.
 */
package com.r.pianob.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.piano.videoserver.VideoServer;
import com.r.pianob.launcher.Host;
import com.piano.xiuzcommonlibrary.bean.VideoClassData.DataBean.SearchListsBean;
import com.r.pianob.R;
import com.r.pianob.ui.HomeFragment.Pu1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private static final String MEDIA = "http://video.piano-media.example/media/";
    private final List<DataSource> played = new ArrayList<>();
    private VideoServer server;

    @Before
    public void serve() throws Exception {
        // Returning a default MediaInfo lets every source prepare, and the list keeps the sources
        // in request order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        server = Host.videoServer();
    }

    @After
    public void stop() {
        server.stop();
        // Clears the proxy properties so they do not carry over into other tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms real sleep plus 20 ms of looper time, about 5 seconds,
        // before the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lesson 1's list, row n tapped. */
    private static Activity openRow(int n) throws InterruptedException {
        RecyclerView list = Robolectric.buildActivity(Pu1Activity.class).setup().get().findViewById(R.id.rcl_video_list);
        // Waits until row n exists, so at least n + 1 rows are laid out.
        await(() -> list.getChildCount() > n);
        list.getChildAt(n).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click must start the player, checked by class name before the player is built.
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensThePlayerWithItsTitleAndTheServedUrl() throws Exception {
        Activity play = openRow(1);
        await(() -> !played.isEmpty());
        assertEquals("Note names", text(play, R.id.tv_name));
        assertEquals("C D E F G A B and do re mi.", text(play, R.id.tv_description));
        // The second row's video is requested as pv002c.mp4 under the media base URL.
        assertEquals(DataSource.toDataSource(MEDIA + "pv002c.mp4"), played.get(0));
    }

    @Test
    public void episodeTapChangesTitleSelectedNumberAndVideo() throws Exception {
        Activity play = openRow(0);
        RecyclerView nums = play.findViewById(R.id.rcl_video_num);
        // Waiting for exactly one source means the first episode has started, so the next recorded
        // source is the tapped one.
        await(() -> played.size() == 1);
        nums.getChildAt(2).performClick();
        // The new source and the selected state are polled together, since they may arrive on
        // different rounds.
        await(() -> played.size() == 2 && nums.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(nums.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertEquals("Posture and hand shape", text(play, R.id.tv_name));
        assertEquals(DataSource.toDataSource(MEDIA + "pv004e.mp4"), played.get(1));
    }

    @Test
    public void unknownVideoAndSilentServerShowTheErrorPrompt() throws Exception {
        SearchListsBean video = new SearchListsBean();
        // A vid the server is expected not to know.
        video.setVid("pv999z");
        ArrayList<SearchListsBean> list = new ArrayList<>();
        list.add(video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("video", video).putParcelableArrayListExtra("video_list", list);
        String error = RuntimeEnvironment.getApplication().getString(R.string.dkplayer_error_message);

        Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        // The exact toast count keeps a stale toast from matching: this first case must show
        // exactly one.
        await(() -> ShadowToast.shownToastCount() == 1 && error.equals(ShadowToast.getTextOfLatestToast()));

        video.setVid("pv001b");
        // With the server stopped, even a known vid gets no answer and must show the same prompt.
        server.stop();
        Robolectric.buildActivity(VideoPlayActivity.class, intent.putExtra("video", video)).setup();
        await(() -> ShadowToast.shownToastCount() == 2 && error.equals(ShadowToast.getTextOfLatestToast()));
        // Neither case ever reached the media player.
        assertTrue(played.isEmpty());
    }
}
