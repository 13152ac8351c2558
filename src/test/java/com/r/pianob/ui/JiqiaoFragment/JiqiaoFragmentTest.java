/*
 * Checks the third tab of the main screen: a three-column grid of the PDF sheets shipped under
 * assets/qupu, where each tap starts PdfActivity with the sheet's name and path. openTab builds
 * MainActivity and clicks child 2 of the tab bar, and tap clicks a grid row and returns the
 * activity it started, if any. texts flattens every TextView under a view into one string with |
 * separators, so whole screens can be compared as text. Further tests cover a missing PDF and the
 * reward-video offer that replaces opening once the free uses are spent.
 */
package com.r.pianob.ui.JiqiaoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.r.pianob.MainActivity;
import com.r.pianob.R;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.module_user.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JiqiaoFragmentTest {

    private static RecyclerView openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        // Idling lets the tab switch and the grid's first layout run, so view holders exist before
        // tap looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rcl_qupu);
    }

    /** Taps row n of the grid; the activity it started, or null. */
    private static Intent tap(RecyclerView grid, int n) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only rows on
        // screen can be tapped.
        grid.findViewHolderForAdapterPosition(n).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one intent off the queue of started activities, so null means this tap
        // started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String texts(View v) {
        // Any TextView, Buttons included, is a leaf here. A layout holding texts A and B gives
        // A|B|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        // The loop condition also checks the type, so a view that is neither a TextView nor a
        // ViewGroup gives an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static PDFView pdfOf(Intent intent, String name) {
        // The gename label must show the name the caller expects.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) pdf.findViewById(R.id.gename)).getText().toString());
        return pdf.findViewById(R.id.pdfView);
    }

    @Test
    public void gridListsEveryShippedSheetAndATapOpensItsPdf() throws Exception {
        RecyclerView grid = openTab();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> shipped = new ArrayList<>();
        // The expected list keeps the asset listing order with .pdf removed, so the grid must show
        // the sheets in that same order.
        for (String file : RuntimeEnvironment.getApplication().getAssets().list("qupu")) {
            shipped.add(file.replace(".pdf", ""));
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Separators are stripped, so a row's texts are joined with nothing between them.
            shown.add(texts(grid.findViewHolderForAdapterPosition(i).itemView).replace("|", ""));
        }
        assertEquals(shipped, shown);

        // If Ode to Joy is not shown, indexOf gives -1, no holder is found, and tap throws.
        Intent intent = tap(grid, shown.indexOf("Ode to Joy"));
        assertEquals("qupu/Ode to Joy.pdf", intent.getStringExtra("path"));
        PDFView view = pdfOf(intent, "Ode to Joy");
        assertEquals(2, view.getPageCount());
        // The PDFView holds one text per page naming the file and page, which texts joins in page
        // order.
        assertEquals("Ode to Joy.pdf\n\nPage 1 of 2|Ode to Joy.pdf\n\nPage 2 of 2|", texts(view));
        // The view's context is the activity that inflated it, which gives back the PdfActivity to
        // close.
        PdfActivity pdf = (PdfActivity) view.getContext();
        pdf.findViewById(R.id.back).performClick();
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void aSheetThatDoesNotExistIsReportedAsMissing() {
        // An intent without a component is enough, since buildActivity supplies the activity
        // class.
        PDFView view = pdfOf(new Intent().putExtra("name", "Lost").putExtra("path", "qupu/Lost.pdf"), "Lost");
        assertEquals(0, view.getPageCount());
        assertEquals("Cannot open qupu/Lost.pdf: no such file|", texts(view));
    }

    @Test
    public void theRewardVideoIsOfferedOnceTheFreeUsesAreSpent() {
        RecyclerView grid = openTab();
        // Each free use must still open a sheet; the tap after FREE_USES opens nothing and shows
        // the offer dialog.
        for (int i = 0; i < PublicFunction.FREE_USES; i++) {
            assertNotNull(tap(grid, 0));
        }
        assertNull(tap(grid, 0));
        Dialog offer = ShadowDialog.getLatestDialog();
        // Compares every text in the dialog's window, including both button labels.
        assertEquals("完整观看视频广告可免费解锁|开通会员|观看广告|", texts(offer.getWindow().getDecorView()));
        // No ad network here: the video fails to load and nothing opens.
        offer.findViewById(R.id.tvTipsConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming must close the offer even though no video plays.
        assertFalse(offer.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Spent uses stay spent: the next tap offers again, and cancelling opens the login screen.
        assertNull(tap(grid, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTipsCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
