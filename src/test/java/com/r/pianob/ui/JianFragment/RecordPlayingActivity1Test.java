/*
 * Exercises the recording play screen with RecordService bound in-process. Setup registers the
 * test's own service instance as the binder for its component, so the activity's bind reaches the
 * same object the test inspects. One test starts recording, waits until the first falling block is
 * wholly visible above the key under test, and presses that key. It then checks that the key's
 * sound was played and that the block is gone from the drawing. The other test stops a recording
 * twice, once saving it under a new name and once cancelling, and checks the files, the button
 * label and the toasts. Native graphics mode lets drawn pixels be read back.
 */
package com.r.pianob.ui.JianFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.SoundPool;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.r.pianob.R;
import com.r.pianob.launcher.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordPlayingActivity1Test {

    private Application app;
    private RecordService service;
    private RecordPlayingActivity1 activity;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.device(app);
        service = Robolectric.setupService(RecordService.class);
        // Binding to RecordService now yields this service's own binder, so the test and the
        // activity share one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), service.onBind(null));
        // The score is passed as the music_bean extra, parsed from the twinkle_star asset.
        activity = Robolectric.buildActivity(RecordPlayingActivity1.class, new Intent(app, RecordPlayingActivity1.class)
                .putExtra("music_bean", PianoPlayer.pasrToMusic(app, "twinkle_star"))).setup().get();
        // Drains work posted during setup, such as the service connection callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps btn_record; the screen-capture consent it asks for is granted (a token the host can't really record with). */
    private void tapRecord() {
        // When the click starts no activity, getNextStartedActivity returns null and the consent
        // step is skipped.
        activity.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = shadowOf(app).getNextStartedActivity();
        if (consent != null) {
            Bundle token = new Bundle();
            // The result carries a bare Binder under the media projection extra key.
            token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
            // Delivers an OK result for the consent intent, as if the system screen had returned.
            shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(token));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets a frame pass, draws the game view (blocks move as it is drawn) and counts the pixels of colour {@code color} in column x. */
    private static int drawAndCount(View view, float x, int color) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The whole view is drawn on every call, and drawing moves the blocks, so each call also
        // advances the game one step.
        view.draw(new Canvas(bitmap));
        int n = 0;
        // Only one pixel column is scanned, with exact colour matches, so the count is the block's
        // visible height at x; a block 200 pixels tall with half of it in view counts 100.
        for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel((int) x, y) == color) n++;
        return n;
    }

    @Test
    public void pressingAKeyPlaysItsSoundAndPressesTheBlockAboveIt() throws Exception {
        ShadowChoreographer.setPaused(true);   // one frame per 16 ms, not the whole animation at once
        tapRecord();
        // The granted consent must have started the service.
        assertTrue(service.isRunning());
        PianoKeyBoard keyboard = activity.findViewById(R.id.pianokeyboard);
        View game = activity.findViewById(R.id.pianogameview);
        RectF c4 = keyboard.getList().get(23).getRectF();   // the score starts on 1 = C4
        // Adding the keyboard's x offset places the key's centre in view coordinates; the same x
        // is then used to scan the game view above the key.
        float x = c4.centerX() + keyboard.getxOffset();
        int block = activity.getColor(R.color.colorAccent);
        // The first block falls until it is wholly in view (its height of pixels stops growing).
        int seen = 0, last;
        // The loop ends only once pixels are seen and two draws in a row give the same count.
        // Counts of 0, 40, 80, 120, 120 stop at the fifth draw, and a block that never appears
        // keeps it looping.
        do {
            last = seen;
            seen = drawAndCount(game, x, block);
        } while (seen == 0 || seen != last);

        // The press lands 5 pixels above the key's bottom edge, with down time and event time both
        // 0.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, c4.bottom - 5, 0));
        Field manager = RecordPlayingActivity1.class.getDeclaredField("mSoundPlayManager");
        Field pool = SoundPlayManager.class.getDeclaredField("mSoundPool");
        manager.setAccessible(true);
        pool.setAccessible(true);
        // The same two-step reflective read as in the game test, here through
        // RecordPlayingActivity1's manager.
        SoundPool sounds = (SoundPool) pool.get(manager.get(activity));
        // wasPathPlayed checks the shadow pool's record of played files, so this passes only if
        // the press reached the pool.
        assertTrue(shadowOf(sounds).wasPathPlayed(SoundPlayManager.getSoundFile(app, 60 - 20).getPath()));
        // The next frame must show no block pixels in that column.
        assertEquals(0, drawAndCount(game, x, block));
    }

    /**
     * Records and stops once, and returns the tip dialog shown on stop, or null if none was added.
     * The service must be idle first, because the first tapRecord is expected to start it.
     */
    private DialogFragment stopWithAFile() throws Exception {
        tapRecord();
        // The host's recorder writes nothing: put the bytes where it would have.
        assertTrue(new File(service.getpath()).createNewFile());
        tapRecord();
        assertFalse(service.isRunning());
        // Stopping puts the button label back to start_record.
        assertEquals(activity.getString(R.string.start_record), ((Button) activity.findViewById(R.id.btn_record)).getText().toString());
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipdialog");
    }

    @Test
    public void savingRenamesTheRecordingAndCancellingDeletesIt() throws Exception {
        // Recordings are saved in this directory, so counting its entries at the end checks what
        // cancelling left behind.
        File dir = new File(RecordService.getsaveDirectory(activity));
        DialogFragment dialog = stopWithAFile();
        File recorded = new File(service.getpath());
        EditText name = dialog.getView().findViewById(R.id.tip_edit);
        // The edit box is pre-filled with the recorded file's name minus its .mp4 suffix.
        assertEquals(recorded.getName(), name.getText() + ".mp4");
        name.setText("My song");
        dialog.getView().findViewById(R.id.tip_right).performClick();
        // The file is moved rather than copied: the new name exists and the old path is gone.
        assertTrue(new File(dir, "My song.mp4").exists());
        assertFalse(recorded.exists());
        assertEquals(activity.getString(R.string.save_sucess), ShadowToast.getTextOfLatestToast());

        // The second recording's path is read again from the service below.
        stopWithAFile().getView().findViewById(R.id.tip_left).performClick();
        assertFalse(new File(service.getpath()).exists());
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // Only My song.mp4 remains, so the cancelled recording was deleted, not kept.
        assertEquals(1, dir.list().length);
    }
}
