package com.gs.pianokeyboardlibrary.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;

import java.util.ArrayList;

/**
 * An 88-key piano (52 white keys, 36 black keys) of which a window of white keys fills the view's
 * width. Touching a key presses it, plays its sound through the SoundPlayManager and tells the
 * KeyListener; several fingers can hold keys at once and a finger can slide from key to key.
 */
public class PianoKeyBoard extends View {

    /**
     * 52, one entry per white key from A0 to C8.
     */
    private static final int WHITE_COUNT = Constant.WHITEKEY_CODE.length;

    /** The window shown until {@link #kayBoardMoveTo} moves it: F3..E5. */
    private static final int DEFAULT_FIRST_WHITE = 19;

    /**
     * 15 keys starting at white key 19 end at white key 33.
     */
    private static final int DEFAULT_VISIBLE_WHITE = 15;

    /**
     * A black key is 0.6 of a white key's width and 0.62 of its height.
     */
    private static final float BLACK_WIDTH = 0.6f;

    private static final float BLACK_HEIGHT = 0.62f;

    /** White keys low to high, then black keys low to high. */
    private final ArrayList<Key> mKeys = new ArrayList<>();

    /** Finger id to the key it holds. */
    private final SparseArray<Key> mPointerKeys = new SparseArray<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mFirstWhite = DEFAULT_FIRST_WHITE;

    private int mVisibleWhite = DEFAULT_VISIBLE_WHITE;

    private float mWhiteWidth;

    private float mxOffset;

    private KeyListener mKeyListener;

    private SoundPlayManager mSoundPlayManager;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int code : Constant.WHITEKEY_CODE) {
            mKeys.add(new Key(code));
        }
        for (int code : Constant.BLACKKEY_CODE) {
            mKeys.add(new Key(code));
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The keys are placed at measure time, so views laid out beside the keyboard (the game
        // view's blocks) already find them in place.
        layoutKeys(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutKeys(w, h);
    }

    private void layoutKeys(int width, int height) {
        // For example, a 1080 px view showing 15 keys gives 72 px per white key, and first key 19
        // gives an x offset of -1368.
        mWhiteWidth = width * 1.0f / mVisibleWhite;
        mxOffset = -mFirstWhite * mWhiteWidth;
        for (int i = 0; i < WHITE_COUNT; i++) {
            mKeys.get(i).getRectF().set(i * mWhiteWidth, 0, (i + 1) * mWhiteWidth, height);
        }
        float blackWidth = mWhiteWidth * BLACK_WIDTH;
        for (int i = WHITE_COUNT; i < mKeys.size(); i++) {
            Key key = mKeys.get(i);
            // A black key sits on the line between the white key below it and the next one.
            float center = (whiteIndexOf(key.getKeyCode() - 1) + 1) * mWhiteWidth;
            key.getRectF().set(center - blackWidth / 2, 0, center + blackWidth / 2, height * BLACK_HEIGHT);
        }
    }

    private static int whiteIndexOf(int keyCode) {
        for (int i = 0; i < WHITE_COUNT; i++) {
            if (Constant.WHITEKEY_CODE[i] == keyCode) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Keys are drawn in keyboard coordinates, so the canvas is shifted by the offset rather
        // than moving every rectangle.
        canvas.translate(mxOffset, 0);
        // The grey edge is 1/30 of a white key's width, and at least 1 px so it never disappears
        // on narrow keys.
        float border = Math.max(1, mWhiteWidth / 30);
        mPaint.setTextSize(mWhiteWidth * 0.35f);
        for (int i = 0; i < WHITE_COUNT; i++) {
            Key key = mKeys.get(i);
            RectF r = key.getRectF();
            mPaint.setColor(Color.parseColor("#888888"));
            canvas.drawRect(r, mPaint);
            mPaint.setColor(key.isPressed() ? Color.parseColor("#FFD54F") : Color.WHITE);
            canvas.drawRect(r.left + border, r.top, r.right - border, r.bottom - border, mPaint);
            if (key.getKeyCode() % 12 == 0) {
                // C keys are labelled with their octave: C4 is middle C.
                mPaint.setColor(Color.parseColor("#666666"));
                // 60 / 12 - 1 = 4, so MIDI 60 reads C4 and 108 reads C8.
                canvas.drawText("C" + (key.getKeyCode() / 12 - 1), r.centerX(), r.bottom - mWhiteWidth * 0.3f, mPaint);
            }
        }
        // Black keys are drawn after the white keys so that they cover them.
        for (int i = WHITE_COUNT; i < mKeys.size(); i++) {
            Key key = mKeys.get(i);
            mPaint.setColor(key.isPressed() ? Color.parseColor("#FF8F00") : Color.parseColor("#222222"));
            canvas.drawRect(key.getRectF(), mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action index only means something for DOWN and UP events; MOVE carries every
        // pointer.
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                Key key = keyAt(event.getX(index), event.getY(index));
                if (key != null) {
                    // A finger that lands on no key is not tracked, but MOVE can still give it a
                    // key later.
                    mPointerKeys.put(event.getPointerId(index), key);
                    pressKey(key);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    Key old = mPointerKeys.get(id);
                    Key key = keyAt(event.getX(i), event.getY(i));
                    // Staying on the same key does nothing, so a held key does not replay its
                    // sound.
                    if (key != old) {
                        if (old != null) {
                            mPointerKeys.remove(id);
                            releaseKey(old);
                        }
                        if (key != null) {
                            mPointerKeys.put(id, key);
                            pressKey(key);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                int id = event.getPointerId(index);
                Key key = mPointerKeys.get(id);
                if (key != null) {
                    mPointerKeys.remove(id);
                    releaseKey(key);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // No UP events follow a cancel, so every held key is let go here.
                for (int i = 0; i < mPointerKeys.size(); i++) {
                    releaseKey(mPointerKeys.valueAt(i));
                }
                mPointerKeys.clear();
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /** The key under a point of the view, black keys first as they lie on top; null if none. */
    private Key keyAt(float x, float y) {
        // Converts view x into keyboard coordinates. Black keys are tested first because they
        // overlap the white ones.
        float kx = x - mxOffset;
        for (int i = WHITE_COUNT; i < mKeys.size(); i++) {
            if (mKeys.get(i).getRectF().contains(kx, y)) {
                return mKeys.get(i);
            }
        }
        for (int i = 0; i < WHITE_COUNT; i++) {
            if (mKeys.get(i).getRectF().contains(kx, y)) {
                return mKeys.get(i);
            }
        }
        return null;
    }

    private void pressKey(Key key) {
        key.setPressed(true);
        // The sound manager and the listener are both optional; when null they are skipped.
        if (mSoundPlayManager != null) {
            mSoundPlayManager.play(key.getSoundIndex());
        }
        if (mKeyListener != null) {
            mKeyListener.onKeyPressed(key);
        }
        invalidate();
    }

    /**
     * Letting go of a key plays no sound.
     */
    private void releaseKey(Key key) {
        key.setPressed(false);
        if (mKeyListener != null) {
            mKeyListener.onKeyUp(key);
        }
        invalidate();
    }

    /**
     * Shows {@code whiteKeyCount} white keys starting at white key {@code firstWhiteKey}
     * (0 = A0, 23 = C4), kept within the 52 white keys.
     */
    public void kayBoardMoveTo(int firstWhiteKey, int whiteKeyCount) {
        // The count is kept within 1..52 and the first key within 0..52 - count. For example, (50,
        // 15) shows keys 37..51.
        mVisibleWhite = Math.max(1, Math.min(whiteKeyCount, WHITE_COUNT));
        mFirstWhite = Math.max(0, Math.min(firstWhiteKey, WHITE_COUNT - mVisibleWhite));
        // Before the view has a size, getWidth() is 0. onMeasure and onSizeChanged lay the keys
        // out again later.
        layoutKeys(getWidth(), getHeight());
        invalidate();
        if (mKeyListener != null) {
            // The listener receives the clamped first key, which may differ from the one
            // requested.
            mKeyListener.currentFirstKeyPosition(mFirstWhite);
        }
    }

    /** The keys: the 52 white keys low to high, then the 36 black keys low to high. */
    public ArrayList<Key> getList() {
        return mKeys;
    }

    /** How far the keyboard is shifted: a key's rectangle plus this x offset is its place on screen. */
    public float getxOffset() {
        return mxOffset;
    }

    public void setKeyListener(KeyListener keyListener) {
        mKeyListener = keyListener;
    }

    public void setSoundPlayManager(SoundPlayManager soundPlayManager) {
        mSoundPlayManager = soundPlayManager;
    }

    /** Lets go of every key and drops the listener and the sound manager. */
    public void release() {
        // Keys are released here without onKeyUp and without a redraw.
        for (Key key : mKeys) {
            key.setPressed(false);
        }
        mPointerKeys.clear();
        mKeyListener = null;
        mSoundPlayManager = null;
    }

    public interface KeyListener {

        /** The keyboard was moved; the first white key shown is now {@code currentPosition}. */
        void currentFirstKeyPosition(int currentPosition);

        void onKeyPressed(Key key);

        void onKeyUp(Key key);
    }
}
