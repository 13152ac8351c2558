/*
 * Renderer stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer): the served
 * one loads Android-only native code (Pdfium) when constructed, so it cannot run here. This one
 * reads the named PDF, counts its pages (its "/Type /Page" objects, else the page tree's
 * "/Count"), and shows one plain white page per PDF page, labelled with the file name and the
 * page number, in a vertical scroll. It does not draw the PDF's content. A missing or unreadable
 * file is logged and shown as an error text in the view.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final ScrollView mScroll;
    private final LinearLayout mPages;
    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        mScroll = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        mScroll.addView(mPages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A PDF among the app's assets, e.g. "qupu/Ode to Joy.pdf". */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, () -> getContext().getAssets().open(assetName));
    }

    /** Pages of the document shown last; 0 before a load and after a failed one. */
    public int getPageCount() {
        return mPageCount;
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final String mName;
        private final Source mSource;
        private int mDefaultPage;

        private Configurator(String name, Source source) {
            mName = name;
            mSource = source;
        }

        public Configurator defaultPage(int defaultPage) {
            mDefaultPage = defaultPage;
            return this;
        }

        /** Reads the document now and shows its pages, or reports why it could not. */
        public void load() {
            mPages.removeAllViews();
            mPageCount = 0;
            int count;
            // The file is read and counted on the calling thread before load returns, unlike the
            // library, which decodes in a background task and shows pages later.
            try (InputStream in = mSource.open()) {
                count = countPages(readAll(in));
            } catch (IOException e) {
                if (e instanceof FileNotFoundException) {
                    e = new FileNotFoundException("no such file");
                }
                Log.e(TAG, "load pdf error: " + mName, e);
                showError("Cannot open " + mName + ": " + e.getMessage());
                return;
            }
            mPageCount = count;
            String fileName = mName.substring(mName.lastIndexOf('/') + 1);
            int margin = dp(8);
            for (int i = 1; i <= count; i++) {
                TextView page = new PageView(getContext());
                page.setText(fileName + "\n\nPage " + i + " of " + count);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                mPages.addView(page, params);
            }
            View first = mPages.getChildAt(Math.max(0, Math.min(mDefaultPage, count - 1)));
            mScroll.post(() -> mScroll.scrollTo(0, first.getTop()));
        }
    }

    private void showError(String text) {
        TextView error = new TextView(getContext());
        error.setText(text);
        error.setTextColor(Color.parseColor("#B00020"));
        error.setBackgroundColor(Color.WHITE);
        error.setGravity(Gravity.CENTER);
        error.setPadding(dp(16), dp(16), dp(16), dp(16));
        mPages.addView(error, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF file");
        }
        int pages = 0;
        Matcher objects = PAGE_OBJECT.matcher(text);
        while (objects.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher counts = PAGE_COUNT.matcher(text);
            while (counts.find()) {
                pages = Math.max(pages, Integer.parseInt(counts.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("no pages found");
        }
        return pages;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** A blank page at A4 proportions with its label in the middle. */
    private static final class PageView extends TextView {
        PageView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.BLACK);
            setGravity(Gravity.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(width * 297 / 210, MeasureSpec.EXACTLY));
        }
    }
}
