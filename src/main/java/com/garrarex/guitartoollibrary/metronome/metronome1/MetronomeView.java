package com.garrarex.guitartoollibrary.metronome.metronome1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The metronome's face: a row of dots, one per beat of the beat type, with the current beat
 * highlighted; a play button in the middle; and the bpm below it between a "−" and a "+" that
 * change it by one (within {@link #MIN_BPM} .. {@link #MAX_BPM}).
 * <p>
 * Play button contract: a tap calls {@link OnPlaybuttonClickListener#onClick} with the state the
 * tap asks for ({@code true} = start, {@code false} = stop, the opposite of what the view shows),
 * and the view then shows the state the listener returns. A listener that starts or stops as asked
 * returns {@code isPlaying} unchanged. {@link #performClick()} is that tap.
 */
public class MetronomeView extends View {

    public interface OnPlaybuttonClickListener {
        /**
         * @param isPlaying the state the tap asks for: true to start, false to stop
         * @return the play state the view shows from now on
         */
        boolean onClick(View view, boolean isPlaying);
    }

    public interface OnBpmChangeListener {
        void onBpmChange(int bpm);
    }

    public static final int MIN_BPM = 40;
    public static final int MAX_BPM = 208;

    private static final int COLOR_ACCENT = Color.parseColor("#E0782A");
    private static final int COLOR_IDLE = Color.parseColor("#D6D9E0");
    private static final int COLOR_TEXT = Color.parseColor("#222222");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private BeatType beatType = BeatType.FOUR_FOUR;
    private int currentBeatIndex = -1;
    private int bpm = 60;
    private boolean playing;

    private OnPlaybuttonClickListener onPlaybuttonClickListener;
    private OnBpmChangeListener onBpmChangeListener;

    public MetronomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnPlaybuttonClickListener(OnPlaybuttonClickListener listener) {
        onPlaybuttonClickListener = listener;
    }

    public void setOnBpmChangeListener(OnBpmChangeListener listener) {
        onBpmChangeListener = listener;
    }

    /** Highlights beat {@code index} (0-based); -1 highlights none. */
    public void setCurrentBeatIndex(int index) {
        currentBeatIndex = index;
        invalidate();
    }

    public int getCurrentBeatIndex() {
        return currentBeatIndex;
    }

    /** @param beatType the text of a {@link BeatType}, like {@code 3/4} */
    public void setBeatType(String beatType) {
        this.beatType = BeatType.fromText(beatType);
        if (currentBeatIndex >= this.beatType.getBeats()) {
            currentBeatIndex = -1;
        }
        invalidate();
    }

    public int getBeats() {
        return beatType.getBeats();
    }

    public int getBpm() {
        return bpm;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The play button's tap: asks the listener for the opposite of the shown state. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (onPlaybuttonClickListener != null) {
            playing = onPlaybuttonClickListener.onClick(this, !playing);
            if (!playing) {
                currentBeatIndex = -1;
            }
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (y >= bpmTop()) {
                if (x < getWidth() / 3f) {
                    changeBpm(-1);
                } else if (x > getWidth() * 2 / 3f) {
                    changeBpm(1);
                }
            } else if (Math.hypot(x - getWidth() / 2f, y - playCenterY()) <= playRadius()) {
                performClick();
            }
        }
        return true;
    }

    private void changeBpm(int step) {
        int newBpm = Math.max(MIN_BPM, Math.min(MAX_BPM, bpm + step));
        if (newBpm != bpm) {
            bpm = newBpm;
            invalidate();
            if (onBpmChangeListener != null) {
                onBpmChangeListener.onBpmChange(bpm);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(320), widthMeasureSpec);
        int height = resolveSize((int) dp(300), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // Beats: one dot per beat across the top band.
        int beats = beatType.getBeats();
        float dotRadius = Math.min(dp(12), width / (beats * 3f));
        float gap = width / (beats + 1);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < beats; i++) {
            paint.setColor(i == currentBeatIndex ? COLOR_ACCENT : COLOR_IDLE);
            canvas.drawCircle(gap * (i + 1), height * 0.12f, dotRadius, paint);
        }

        // Play button: a triangle to start, a square to stop.
        float cx = width / 2f;
        float cy = playCenterY();
        float r = playRadius();
        paint.setColor(COLOR_ACCENT);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        float s = r * 0.4f;
        if (playing) {
            canvas.drawRect(cx - s, cy - s, cx + s, cy + s, paint);
        } else {
            path.reset();
            path.moveTo(cx - s * 0.8f, cy - s);
            path.lineTo(cx + s * 1.2f, cy);
            path.lineTo(cx - s * 0.8f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Bpm between "−" and "+".
        paint.setColor(COLOR_TEXT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(28));
        float baseline = (bpmTop() + height) / 2f + dp(10);
        canvas.drawText("\u2212", width / 6f, baseline, paint);
        canvas.drawText(bpm + " BPM", cx, baseline, paint);
        canvas.drawText("+", width * 5 / 6f, baseline, paint);
    }

    private float playCenterY() {
        return getHeight() * 0.47f;
    }

    private float playRadius() {
        return Math.min(getWidth(), getHeight()) * 0.2f;
    }

    private float bpmTop() {
        return getHeight() * 0.72f;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
