/*
 * Runs the same scenarios against both metronome activities in SCREENS and reads their state
 * through MetronomeView, button texts and icons, the SoundPool and Vibrator shadows and the camera
 * torch. open builds an activity and stores it and its view in fields that every helper reads, so
 * helpers must only be called after open for the current screen. Time moves only when the main
 * looper is idled, which is why beat timing can be checked to the millisecond.
 */
package com.garrarex.guitartoollibrary.metronome.metronome1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrarex.guitartoollibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Both metronome screens: Main's (MetronomeFragment) and the library's own. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

    /**
     * Each test opens and destroys these one at a time, so the shared fields always point at the
     * screen under test.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            com.r.pianob.ui.HomeFragment.MetronomeActivity.class, MetronomeActivity.class);

    private Activity activity;
    private MetronomeView view;
    private ActivityController<? extends Activity> open(Class<? extends Activity> screen) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        // The assignment casts to MetronomeView, so both layouts need a view of that type with id
        // metronomeView.
        view = activity.findViewById(R.id.metronomeView);
        return controller;
    }

    /** A finger tap at that fraction of the view's width and height. */
    private static void touch(View v, float fx, float fy) {
        // Down and up at the same point, 50 ms apart, make one short tap; idle(0) then runs
        // whatever the tap posted.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the looper's clock by ms and runs every task due by then; with 0 it runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int plays(int raw) {
        // The pool is read from the player's private soundPool field; the count is cumulative for
        // that pool, which is why later checks expect running totals.
        SoundPool pool = ReflectionHelpers.getField(MetronomePlayer.of(activity), "soundPool");
        return shadowOf(pool).getResourcePlaybacks(raw).size();
    }

    private boolean vibrating() {
        return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
    }

    @Test
    public void opensAt44And60ThenPlaysBeatsAtTheBpmIntervalUntilTheSecondTap() {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = open(screen);
            assertEquals("4/4", text(R.id.btn_jiepai_yinfu));
            assertEquals("1", text(R.id.tv_music_type));
            assertEquals(R.drawable.aa_jieozouqi_btn_zhengdong_on, icon(R.id.btn_shock));
            assertEquals(R.drawable.aa_jieozouqi_btn_shangguan_off, icon(R.id.btn_flash_light));
            assertEquals(60, view.getBpm());
            assertEquals(-1, view.getCurrentBeatIndex());

            // A tap near the centre toggles playing; the first beat sounds at once.
            touch(view, .5f, .47f);
            assertTrue(view.isPlaying());
            // At 60 bpm a beat lasts 1000 ms: after 999 ms the index has not moved, after one more
            // it has, wrapping from 3 to 0 in 4/4, and each beat adds one click1 playback, so five
            // beats give five plays.
            int[] beats = {0, 1, 2, 3, 0};
            for (int i = 0; i < beats.length; i++) {
                if (i > 0) {
                    idle(999);
                    assertEquals(beats[i - 1], view.getCurrentBeatIndex());
                    idle(1);
                }
                assertEquals(beats[i], view.getCurrentBeatIndex());
                assertEquals(i + 1, plays(R.raw.metronome_click1));
                assertTrue(vibrating());
            }

            touch(view, .9f, .9f); // "+": 61 bpm, 983 ms a beat
            assertEquals(61, view.getBpm());
            // 60000 / 61 is 983.6, and the beat is seen to move at 983 ms and not at 982.
            idle(982);
            assertEquals(0, view.getCurrentBeatIndex());
            idle(1);
            assertEquals(1, view.getCurrentBeatIndex());

            tap(R.id.btn_jiepai_yinfu);
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Picking list position 2 of the time-signature dialog sets 3/4, so beats now wrap
            // after index 2.
            list.performItemClick(list.getChildAt(2), 2, 2);
            idle(0);
            assertEquals("3/4", text(R.id.btn_jiepai_yinfu));
            assertEquals(3, view.getBeats());
            idle(983);
            assertEquals(2, view.getCurrentBeatIndex());
            idle(983);
            assertEquals(0, view.getCurrentBeatIndex());

            touch(view, .5f, .47f);
            assertFalse(view.isPlaying());
            idle(5000);
            assertEquals(-1, view.getCurrentBeatIndex());
            // Five beats at 60 bpm plus three at 61 (indices 1, 2, 0) make eight; the 5 s idle
            // after stopping shows no more plays and the index reset to -1.
            assertEquals(8, plays(R.raw.metronome_click1));
            if (screen == MetronomeActivity.class) {
                // The back button is checked only on the library's own screen.
                tap(R.id.toolbar_back);
                assertTrue(activity.isFinishing());
            }
            controller.destroy();
        }
    }

    @Test
    public void soundVibrationAndFlashButtonsToggleAndSwapIcons() {
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A fake camera "0" reporting a flash unit is registered before any screen opens, so the
        // flash button has a torch to switch.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        ShadowCameraManager camera =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        camera.addCamera("0", flash);
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = open(screen);
            // One tap moves the sound type from 1 to 2, so the clicks now come from
            // metronome_click2.
            tap(R.id.btn_music);
            assertEquals("2", text(R.id.tv_music_type));
            touch(view, .5f, .47f);
            assertEquals(1, plays(R.raw.metronome_click2));
            assertTrue(vibrating());

            tap(R.id.btn_shock);
            tap(R.id.btn_flash_light);
            // Icons swap as soon as the buttons are tapped, while the effects show at the next
            // beat 1000 ms later.
            assertEquals(R.drawable.aa_jieozouqi_btn_zhengdong_off, icon(R.id.btn_shock));
            assertEquals(R.drawable.aa_jieozouqi_btn_shangguan_on, icon(R.id.btn_flash_light));
            idle(1000);
            assertEquals(2, plays(R.raw.metronome_click2));
            assertFalse(vibrating());
            // The torch is on at the beat and off 100 ms later, a short flash per beat.
            assertTrue(camera.getTorchMode("0"));
            idle(100);
            assertFalse(camera.getTorchMode("0"));

            tap(R.id.btn_shock);
            tap(R.id.btn_flash_light);
            assertEquals(R.drawable.aa_jieozouqi_btn_zhengdong_on, icon(R.id.btn_shock));
            assertEquals(R.drawable.aa_jieozouqi_btn_shangguan_off, icon(R.id.btn_flash_light));
            // 100 + 900 ms reaches the next beat: vibration has resumed and the torch no longer
            // turns on.
            idle(900);
            assertTrue(vibrating());
            assertFalse(camera.getTorchMode("0"));

            // Three more taps go 2, 3, 4 and back to 1, so the sound type wraps after 4.
            for (String n : new String[] {"3", "4", "1"}) {
                tap(R.id.btn_music);
                assertEquals(n, text(R.id.tv_music_type));
            }
            controller.destroy();
        }
    }
}
