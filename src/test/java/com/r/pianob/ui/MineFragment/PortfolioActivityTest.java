/*
 * Covers the recordings screen end to end. Two empty .mp4 files are placed in the recording
 * directory, and the list must show two rows with the empty view hidden. A row click must show and
 * start the player. Two long-press deletes, each confirmed in the tip dialog, must remove one file
 * and one row each time, until the empty view shows and the player hides.
 */
package com.r.pianob.ui.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.pianokeyboardlibrary.RecordService;
import com.piano.xiuzcommonlibrary.videoplayer.player.IjkVideoView;
import com.r.pianob.R;
import com.r.pianob.launcher.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PortfolioActivityTest {

    @Test
    public void listsTheRecordingsPlaysOneAndDeletesThemDownToTheEmptyView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.device(app);
        File dir = new File(RecordService.getsaveDirectory(app));
        assertTrue(new File(dir, "first.mp4").createNewFile());
        assertTrue(new File(dir, "second.mp4").createNewFile());
        PortfolioActivity activity = Robolectric.buildActivity(PortfolioActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcl_tanchang);
        View empty = activity.findViewById(R.id.tv_empty);
        // getChildCount counts laid-out rows, which equals the item count only while every row
        // fits on screen.
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, empty.getVisibility());

        View row = list.getChildAt(0);
        // The row's shown name is later used as the file's name in the directory.
        String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IjkVideoView player = activity.findViewById(R.id.player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isPlaying());

        // left is the number of files expected after each delete, 1 then 0; the first row is the
        // one deleted each time.
        for (int left = 1; left >= 0; left--) {
            list.getChildAt(0).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipdialog");
            assertEquals("确定删除吗？", ((TextView) dialog.getView().findViewById(R.id.tip_text)).getText());
            dialog.getView().findViewById(R.id.tip_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(dir, name).exists());
            assertFalse(player.isPlaying());   // the one playing was deleted first
            assertEquals(left, dir.list().length);
            assertEquals(left, list.getAdapter().getItemCount());
            // Reads the new first row's name for the next pass, and is skipped once the list is
            // empty.
            if (left > 0) name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, player.getVisibility());
    }
}
