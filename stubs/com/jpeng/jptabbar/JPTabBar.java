/*
 * Replacement for JPTabBar (com.jpeng.jptabbar), which no Maven registry serves. A plain bottom
 * tab bar: one TextView per title, side by side; tapping tab i selects page i of the ViewPager
 * given to setContainer, and a page change selects its tab. No custom XML attributes.
 */
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class JPTabBar extends LinearLayout {
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");

    private String[] mTitles = new String[0];
    private ViewPager mViewPager;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public JPTabBar setTitles(String... titles) {
        mTitles = titles;
        return this;
    }

    /** Builds one tab per title and selects the first. */
    public void generate() {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < mTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(v -> setSelectTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setSelectTab(0);
    }

    public void setContainer(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        });
        setSelectTab(viewPager.getCurrentItem());
    }

    /** Selects tab {@code position}, and its page when a ViewPager is attached. */
    public void setSelectTab(int position) {
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
