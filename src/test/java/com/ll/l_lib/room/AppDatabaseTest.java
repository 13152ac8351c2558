/*
 * Exercises VideoDao on a Room database built on the test application. Blocking DAO calls go
 * through run to one background thread, which waits for each call to end. LiveData queries are
 * observed forever on the main looper, which await keeps idling. The first test covers weight
 * ordering and a batch insert that fails whole on a duplicate vid; the second covers ignored
 * duplicate likes, updates and LiveData emitting again.
 */
package com.ll.l_lib.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Looper;

import androidx.room.Room;

import com.ll.l_lib.room.dao.VideoDao;
import com.ll.l_lib.room.entity.Video;
import com.ll.l_lib.room.entity.VideoLike;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

// Opens the store as the README shows: blocking calls on another thread, LiveData observed on main.
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Fields are initialised per test instance, so each test gets its own database, DAO and
     * executor, and close releases them afterwards.
     */
    private final AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "l_lib.db").build();
    private final VideoDao dao = db.videoDao();
    /**
     * A single thread keeps DAO calls in submission order and off the main thread, where Room
     * rejects blocking queries by default.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        io.shutdown();
        db.close();
    }

    private void run(Runnable call) throws Exception {
        // get() blocks until the call ends and rethrows any failure wrapped in ExecutionException,
        // which the duplicate-vid check depends on.
        io.submit(call).get();
    }

    private static Video video(String vid, String pid, int weight) {
        // Every text field is its letter prefix plus the vid and status is 1, like 0, so a row's
        // contents reveal which video it came from.
        return new Video(vid, pid, "t" + vid, "d" + vid, "u" + vid, "b" + vid, weight, "i" + vid, 1, 0);
    }

    private static String vids(List<Video> list) {
        StringBuilder s = new StringBuilder();
        for (Video v : list) s.append(v.getVid()).append(' ');
        return s.toString().trim();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart (about five seconds), idling the main looper each
        // round so posted LiveData values are delivered; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void getListFiltersByCourseInWeightOrderAndDuplicateVidRollsBackBatch() throws Exception {
        // Course 12 holds v1 (weight 2), v2 (1) and v4 (3), and v3 is in 13, so getList("12")
        // gives lowest weight first: v2 v1 v4.
        run(() -> dao.insert(video("v1", "12", 2), video("v2", "12", 1), video("v3", "13", 0), video("v4", "12", 3)));
        List<List<Video>> got = new ArrayList<>();
        // got is filled on the io thread but read only after run returns, since get() waits for
        // the call.
        run(() -> got.add(dao.getList("12")));
        assertEquals("v2 v1 v4", vids(got.get(0)));
        Video v = got.get(0).get(0);
        assertEquals("12 tv2 dv2 uv2 bv2 1 iv2 1 0", v.getPid() + " " + v.getTitle() + " " + v.getDesc() + " " + v.getUrl()
                + " " + v.getBadge() + " " + v.getWeight() + " " + v.getImg() + " " + v.getStatus() + " " + v.getLike());

        try {
            // v1 already exists, so the batch fails on a constraint; v5, earlier in the same call,
            // must be rolled back, which the unchanged lists for 12 and 13 prove.
            run(() -> dao.insert(video("v5", "12", 0), video("v1", "13", 9)));
            fail("duplicate vid stored");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SQLiteConstraintException);
        }
        run(() -> { got.add(dao.getList("12")); got.add(dao.getList("13")); });
        assertEquals("v2 v1 v4", vids(got.get(1)));
        assertEquals("v3", vids(got.get(2)));
    }

    @Test
    public void likesIgnoreDuplicatesFollowUpdatesAndLiveDataDeliversAgain() throws Exception {
        List<VideoLike> byPid = new ArrayList<>();
        List<List<VideoLike>> liked = new ArrayList<>();
        // Both observers are attached before any write, so their first values are the empty state:
        // null for a missing like and an empty list.
        dao.getLikeByPid("12").observeForever(byPid::add);
        dao.getLikeList().observeForever(liked::add);
        await(() -> byPid.size() == 1 && liked.size() == 1);
        assertNull(byPid.get(0));
        assertTrue(liked.get(0).isEmpty());

        run(() -> dao.insertLike(new VideoLike("12", "Beginner", 0)));
        await(() -> byPid.get(byPid.size() - 1) != null);
        // A second like for 12 is skipped; 13 in the same call is kept.
        run(() -> dao.insertLike(new VideoLike("12", "Other", 1), new VideoLike("13", "Jazz", 1)));
        // 12 was stored with like 0 and is absent, while 13 with 1 is present, so the liked list
        // holds only likes set to 1; 12's row still reading Beginner 0 shows the Other row was
        // ignored.
        await(() -> liked.get(liked.size() - 1).size() == 1);
        assertEquals("13", liked.get(liked.size() - 1).get(0).getPid());
        VideoLike like = byPid.get(byPid.size() - 1);
        assertEquals("Beginner 0", like.getTitle() + " " + like.getLike());

        // Recording the count first makes the wait require a fresh emission rather than the value
        // already held.
        int seen = byPid.size();
        // Setting 12's like to 1 must re-emit both queries: byPid with like 1 and the liked list
        // with two rows.
        run(() -> dao.updateVideoLike(new VideoLike("12", "Beginner", 1)));
        await(() -> byPid.size() > seen && byPid.get(byPid.size() - 1).getLike() == 1
                && liked.get(liked.size() - 1).size() == 2);
        // Setting 13 back to 0 drops it from the liked list, leaving only 12.
        run(() -> dao.updateVideoLike(new VideoLike("13", "Jazz", 0)));
        await(() -> liked.get(liked.size() - 1).size() == 1);
        assertEquals("12", liked.get(liked.size() - 1).get(0).getPid());
    }
}
