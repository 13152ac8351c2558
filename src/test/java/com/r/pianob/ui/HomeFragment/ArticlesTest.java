/*
 * Tests the article lists on MainActivity's home page and on MoreWenActivity against the data in
 * ArticleEntityKt. text reads row texts and tap follows a row tap: it takes the next started
 * intent, builds the WebActivity from it, checks its title and back button, and returns the URL
 * its WebView last loaded. The second test also checks the trial limit: PublicFunction.FREE_USES
 * taps open pages, and the next starts nothing.
 */
package com.r.pianob.ui.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.pianob.MainActivity;
import com.r.pianob.R;
import com.r.pianob.WebActivity;
import com.r.pianob.entity.ArticleEntity;
import com.r.pianob.entity.ArticleEntityKt;
import com.r.pianob.entity.VideoListEntityKt;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private static String text(RecyclerView rv, int row, int id) {
        // Scrolling and idling first makes the RecyclerView lay out a holder for the row;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        rv.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row and returns the page that the started WebActivity loads (null when none starts). */
    private static String tap(RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only the start it
        // caused.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web);
        TextView title = page.findViewById(R.id.tv_title);
        // Delivering a title through the chrome client checks that WebActivity copies page titles
        // into tv_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page title");
        assertEquals("Page title", title.getText().toString());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homeListsBindTheirTextsAndTheSecondArticleOpensTheSecondPage() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home fragment's lists bind before their counts and rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ArticleEntity> articles = ArticleEntityKt.getArtList();
        RecyclerView wen = home.findViewById(R.id.wen_rv);
        RecyclerView ke = home.findViewById(R.id.homeke);
        assertEquals(articles.size(), wen.getAdapter().getItemCount());
        for (int i = 0; i < articles.size(); i++) {
            assertEquals(articles.get(i).getTitle(), text(wen, i, R.id.item_title1));
            assertEquals(articles.get(i).getTitle2(), text(wen, i, R.id.title2));
        }
        for (int i = 0; i < VideoListEntityKt.getVideoListHome().size(); i++) {
            assertEquals(VideoListEntityKt.getVideoListHome().get(i).getName(), text(ke, i, R.id.item_title));
        }
        // The first two URLs differ, so a match at row 1 proves the tap used that row and not the
        // first.
        assertNotEquals(articles.get(0).getUrl(), articles.get(1).getUrl());
        assertEquals(articles.get(1).getUrl(), tap(wen, 1));
    }

    @Test
    public void moreWenListsEveryArticleAndOpensTheTappedOneWhileTrialUsesLast() {
        Activity more = Robolectric.buildActivity(MoreWenActivity.class).setup().get();
        List<ArticleEntity> articles = ArticleEntityKt.getMoreWen();
        RecyclerView rv = more.findViewById(R.id.wenrv);
        assertEquals(articles.size(), rv.getAdapter().getItemCount());
        // Trial taps start at the last row and move up, a different article each time, until the
        // free uses are spent.
        int last = articles.size() - 1;
        for (int use = 0; use < PublicFunction.FREE_USES; use++) {
            assertEquals(articles.get(last - use).getTitle(), text(rv, last - use, R.id.item_title1));
            assertEquals(articles.get(last - use).getUrl(), tap(rv, last - use));
        }
        // The tap past the free uses starts nothing, so tap returns null.
        assertNull(tap(rv, last - PublicFunction.FREE_USES));
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }
}
