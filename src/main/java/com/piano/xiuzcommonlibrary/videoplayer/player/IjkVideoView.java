/*
 * Keeps at most one MediaPlayer, and every state change goes through setState, which also pushes
 * it to the controller. start opens the player asynchronously when none exists. The prepared
 * callback starts playback only if mPlayWhenReady is still set, so a pause before preparing ends
 * keeps the video stopped. The drawing surface comes and goes with the TextureView and is attached
 * to whichever player exists at that moment. Full screen moves the container, with the picture and
 * the controller, between this view and the activity's decor view.
 */
package com.piano.xiuzcommonlibrary.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.piano.xiuzcommonlibrary.videoplayer.controller.StandardVideoController;

import java.io.IOException;

/**
 * A video player view on Android's {@link MediaPlayer}, drawn into a {@link TextureView}, with an
 * optional controller laid over it. {@link #setUrl(String)} names the video (http url or file
 * path); {@link #start()} opens it and plays it once prepared, or resumes a paused one.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {

    /**
     * isPlaying and the controller's labels test against these values, with error as the only
     * negative one.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Holds the picture and the controller; moved to the window's decor view in full screen. */
    private final FrameLayout mPlayerContainer;
    private final TextureView mTextureView;
    private StandardVideoController mController;
    /**
     * Null before the first start and after a stop or an error. The callbacks compare against it
     * so that a player already released is ignored.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Null until the TextureView has a SurfaceTexture, and again after it is destroyed.
     */
    private Surface mSurface;
    private String mUrl;
    private int mState = STATE_IDLE;
    /** Whether playback should run once the player is prepared. */
    private boolean mPlayWhenReady;
    private boolean mFullScreen;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mPlayerContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoController(StandardVideoController controller) {
        // The old controller leaves the container before the new one is added.
        if (mController != null) mPlayerContainer.removeView(mController);
        mController = controller;
        if (controller != null) {
            // A view can have only one parent, and addView throws otherwise, so the controller is
            // first taken out of any earlier one.
            ViewGroup parent = (ViewGroup) controller.getParent();
            if (parent != null) parent.removeView(controller);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            // Brings a controller set mid-playback up to date with the current state and
            // full-screen mode.
            controller.setPlayState(mState);
            controller.setFullScreen(mFullScreen);
        }
    }

    /** The video to play on the next {@link #start()} after a stop; null clears it. */
    public void setUrl(String url) {
        mUrl = url;
    }

    public void start() {
        // Set first so that a player still preparing starts once it is ready; calling start during
        // preparing only sets this.
        mPlayWhenReady = true;
        if (mMediaPlayer == null) {
            // With no url, nothing opens and the state stays as it was.
            if (mUrl == null || mUrl.isEmpty()) return;
            openVideo();
        } else if (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    private void openVideo() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        try {
            mMediaPlayer.setDataSource(mUrl);
            // The surface may not exist yet; onSurfaceTextureAvailable attaches it later.
            if (mSurface != null) mMediaPlayer.setSurface(mSurface);
            // Set before prepareAsync so that the controller shows the loading text while
            // preparing runs.
            setState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad url or path releases the new player and shows the error text.
            releasePlayer();
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        // Cleared even when not yet playing, so a player still preparing stops at prepared.
        mPlayWhenReady = false;
        if (mMediaPlayer != null && mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Stops and frees the current video; the url stays for a later {@link #start()}. */
    public void stopPlayback() {
        mPlayWhenReady = false;
        releasePlayer();
        setState(STATE_IDLE);
    }

    /** Stops and frees the current video and leaves full screen. */
    public void release() {
        stopPlayback();
        // Full screen is left only after playback has stopped.
        if (mFullScreen) stopFullScreen();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Shows the player over the whole window. */
    public void startFullScreen() {
        Activity activity = findActivity(getContext());
        if (mFullScreen || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        removeView(mPlayerContainer);
        decor.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hides the status and navigation bars; in sticky immersive mode a swipe shows them only
        // for a moment.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        mFullScreen = true;
        if (mController != null) mController.setFullScreen(true);
    }

    /** Puts the player back in its place in the layout. */
    public void stopFullScreen() {
        Activity activity = findActivity(getContext());
        // Does nothing when the view is not in full screen or no activity can be found from its
        // context.
        if (!mFullScreen || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(mPlayerContainer);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The container goes back into this view, which stayed in the layout while it was away.
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        if (mController != null) mController.setFullScreen(false);
    }

    /**
     * @return true if Back was used up by leaving full screen
     */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) mController.setPlayState(state);
    }

    private static Activity findActivity(Context context) {
        // Unwraps context wrappers, such as a themed one around the activity, until it reaches an
        // activity. An application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a prepared callback from a player that was already released and replaced.
        if (mp != mMediaPlayer) return;
        setState(STATE_PREPARED);
        if (mPlayWhenReady) {
            mp.start();
            setState(STATE_PLAYING);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == mMediaPlayer) {
            releasePlayer();
            setState(STATE_ERROR);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mMediaPlayer) setState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        // Attaches the new surface to a player opened before the view was laid out.
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player lets go of the surface before it is released. Returning true lets the
        // TextureView release its SurfaceTexture.
        if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
