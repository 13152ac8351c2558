/*
 * Drives the falling-block game through two rounds under Robolectric. The start button is pressed,
 * then frames advance 16 ms at a time while the game view is drawn onto an off-screen bitmap, and
 * taps are sent until the tip dialog appears. The first round taps every column and must end with
 * the finish text; the private sound pool is then read by reflection to check that each score note
 * was played. The dialog's right button starts an untapped round that must be lost, a later redraw
 * must not replay that sound, and the left button closes the activity.
 */
package com.r.pianob.ui.JianFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.r.pianob.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Set by the test before play or tapDialog runs; both helpers read it and throw a
     * NullPointerException while it is still null.
     */
    private GameActivity activity;

    /**
     * Reads a private field by reflection. The field is looked up on type rather than on the
     * owner's runtime class, so a superclass field can be read by passing that superclass;
     * getDeclaredField throws NoSuchFieldException if type does not declare it.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private DialogFragment dialog() {
        // Returns null until a fragment has been committed under the tag tipdialog, which is why
        // play also checks isAdded before reading its view.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipdialog");
    }

    /**
     * Runs frames until a dialog shows and returns its text. The host never draws by itself, so the
     * game view is drawn once a frame as a display would; with {@code tap}, every column is tapped
     * each frame just above the bottom.
     */
    private String play(boolean tap) {
        View game = activity.findViewById(R.id.pianogameview);
        // One bitmap, sized to the view's laid-out width and height, is reused for every frame;
        // createBitmap throws if either is zero, so layout must already have run.
        Canvas canvas = new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888));
        // 5000 frames of 16 ms is 80 seconds of simulated time; if no dialog has shown by then,
        // the loop ends and the AssertionError below is thrown.
        for (int frame = 0; frame < 5000; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The dialog is checked before drawing, so a round that ended on the previous frame
            // returns at once without another draw or tap.
            if (dialog() != null && dialog().isAdded()) {
                return ((TextView) dialog().getView().findViewById(R.id.tip_text)).getText().toString();
            }
            // Drawing is what advances the blocks, so the touches below hit positions as of this
            // frame.
            game.draw(canvas);
            for (int column = 0; tap && column < 4; column++) {
                // Worked example: on a 1080 x 1920 view, column 0 is tapped at x = 135 and column
                // 3 at x = 945, all at y = 1680.
                float x = game.getWidth() * (column + 0.5f) / 4, y = game.getHeight() * 7 / 8f;
                long now = SystemClock.uptimeMillis();
                // Down and up share one timestamp and position, so each pair is a zero-length tap;
                // the last argument is the meta state.
                game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Clicks a button in the current tip dialog, then drains the main looper so the click's
     * effects, such as a new round or finishing, apply before the next assertion.
     */
    private void tapDialog(int id) {
        dialog().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyBlockTappedFinishesAMissedOneLosesAndBackCloses() throws Exception {
        ShadowChoreographer.setPaused(true);   // one frame per 16 ms, not the whole animation at once
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the first layout
        activity.findViewById(R.id.btn_start).performClick();
        // Starting must hide the start button.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_start).getVisibility());
        // Tapping every column on every frame is expected to hit each block, so the dialog must
        // carry the finish string.
        assertEquals(activity.getString(R.string.finish), play(true));

        // Each tapped block played its note, then the finish sound.
        Music music = (Music) field(activity, GameActivity.class, "music");
        // The pool is two private fields deep: the activity's manager, then the manager's pool,
        // read through SoundPlayManager.class.
        SoundPool sounds = (SoundPool) field(field(activity, GameActivity.class, "mSoundPlayManager"), SoundPlayManager.class, "mSoundPool");
        for (String[] track : music.getTracks()) {
            for (String note : track) {
                // rhythmToKeycode maps a score note, in the music's key, to a keyboard index; the
                // assertion below skips a negative index.
                int key = PianoPlayer.rhythmToKeycode(music.getChangming(), note);
                // Indices under 52 select from the white-key table, and the others from the
                // black-key table at key - 52. Math.max keeps a negative index from throwing
                // before the assertion skips it.
                int code = key < 52 ? Constant.WHITEKEY_CODE[Math.max(key, 0)] : Constant.BLACKKEY_CODE[key - 52];
                // The note is the assertion message, so a failure names the note that was not
                // played.
                assertTrue(note, key < 0 || shadowOf(sounds).wasPathPlayed(SoundPlayManager.getSoundFile(activity, code - 20).getPath()));
            }
        }
        assertTrue(shadowOf(sounds).wasPathPlayed(SoundPlayManager.getSoundFile(activity, 90).getPath()));

        tapDialog(R.id.tip_right);   // once again: from the first note, and nothing is tapped this time
        // With no taps, a block goes unhit and the dialog must show the lost string.
        assertEquals(activity.getString(R.string.game_lost), play(false));
        assertTrue(shadowOf(sounds).wasPathPlayed(SoundPlayManager.getSoundFile(activity, 91).getPath()));
        // A redraw after the loss (a touch, the system) does not lose the game again.
        shadowOf(sounds).clearPlayed();
        View game = activity.findViewById(R.id.pianogameview);
        // A single draw on a fresh canvas, without advancing the looper, is the redraw under test.
        game.draw(new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888)));
        assertFalse(shadowOf(sounds).wasPathPlayed(SoundPlayManager.getSoundFile(activity, 91).getPath()));
        tapDialog(R.id.tip_left);
        // isFinishing is true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
