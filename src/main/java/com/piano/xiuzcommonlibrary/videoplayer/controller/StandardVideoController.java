/*
 * Builds all its views in code and keeps no playback state of its own. The player pushes changes
 * in through setPlayState and setFullScreen, and the two buttons act on the player given to
 * setVideoView. Until that player is set, both buttons do nothing. The title shows whatever
 * setTitle last gave it.
 */
package com.piano.xiuzcommonlibrary.videoplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.piano.xiuzcommonlibrary.utils.CommonUtil;
import com.piano.xiuzcommonlibrary.videoplayer.player.IjkVideoView;

/**
 * The controls laid over an {@link IjkVideoView}: the title along the top, a status line in the
 * middle (loading / error), a play-pause button and a full-screen button along the bottom.
 */
public class StandardVideoController extends FrameLayout {
    /**
     * The button labels flip with the player's state: Play or Pause, full screen or exit.
     */
    private static final String TEXT_PLAY = "Play";
    private static final String TEXT_PAUSE = "Pause";
    private static final String TEXT_FULL = "Full screen";
    private static final String TEXT_EXIT_FULL = "Exit full screen";
    private static final String TEXT_LOADING = "Loading…";
    private static final String TEXT_ERROR = "The video could not be loaded";

    private final TextView mTitle;
    private final TextView mStatus;
    private final TextView mPlayButton;
    private final TextView mFullScreenButton;
    private IjkVideoView mVideoView;

    public StandardVideoController(Context context) {
        super(context);
        int pad = dp(8);
        // Black at alpha 0x99 (153 of 255, about 60%) behind the title and both buttons, so the
        // picture shows through.
        int barColor = Color.argb(0x99, 0, 0, 0);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setBackgroundColor(barColor);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Hidden until the player reports preparing or error.
        mStatus.setVisibility(GONE);
        addView(mStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mPlayButton = button(context, TEXT_PLAY, barColor, pad);
        // isPlaying is true only in the playing state. Every other state, including completed and
        // error, calls start, which on the player opens the url again or resumes.
        mPlayButton.setOnClickListener(v -> {
            if (mVideoView == null) return;
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        });
        // 36dp high at the bottom left; the full-screen button sits at the bottom right.
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(36), Gravity.BOTTOM | Gravity.START));

        mFullScreenButton = button(context, TEXT_FULL, barColor, pad);
        mFullScreenButton.setOnClickListener(v -> {
            if (mVideoView == null) return;
            if (mVideoView.isFullScreen()) mVideoView.stopFullScreen();
            else mVideoView.startFullScreen();
        });
        addView(mFullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(36), Gravity.BOTTOM | Gravity.END));
    }

    private TextView button(Context context, String text, int color, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        b.setGravity(Gravity.CENTER);
        b.setBackgroundColor(color);
        // Horizontal padding is twice the bar padding, e.g. 16dp on each side for pad 8dp.
        b.setPadding(pad * 2, 0, pad * 2, 0);
        return b;
    }

    private int dp(int value) {
        // Rounds instead of truncating, e.g. 8dp at density 2.625 is 21.0 and gives 21px.
        return Math.round(CommonUtil.dp2px(value, getResources()));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        // The text now shown, which is an empty string if setTitle was never called.
        return mTitle.getText().toString();
    }

    /** Called by the player it is set on. */
    public void setVideoView(IjkVideoView videoView) {
        mVideoView = videoView;
    }

    /** Called by the player on every state change (IjkVideoView.STATE_*). */
    public void setPlayState(int state) {
        // Only the playing state offers Pause. Every other state, even preparing, offers Play.
        mPlayButton.setText(state == IjkVideoView.STATE_PLAYING ? TEXT_PAUSE : TEXT_PLAY);
        if (state == IjkVideoView.STATE_PREPARING) {
            mStatus.setText(TEXT_LOADING);
            mStatus.setVisibility(VISIBLE);
        } else if (state == IjkVideoView.STATE_ERROR) {
            mStatus.setText(TEXT_ERROR);
            mStatus.setVisibility(VISIBLE);
        } else {
            // Idle, prepared, playing, paused and completed all hide the status line.
            mStatus.setVisibility(GONE);
        }
    }

    /** Called by the player when it enters or leaves full screen. */
    public void setFullScreen(boolean fullScreen) {
        mFullScreenButton.setText(fullScreen ? TEXT_EXIT_FULL : TEXT_FULL);
    }
}
