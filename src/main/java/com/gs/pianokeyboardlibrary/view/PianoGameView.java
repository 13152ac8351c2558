/*
 * Runs a falling-block piano game on a custom view: notes from a Music's tracks become rectangles
 * stacked above the top edge, and an animator makes each redraw shift them all down by a fixed
 * step. In type 1 each block sits over the matching key of a PianoKeyBoard and is marked pressed
 * through that keyboard's listener. In any other type, blocks go in random columns, and
 * multi-touch presses them and plays a sound for each hit. setMusic, and in type 1 setKeyBoard,
 * must be called before the first size change, because onSizeChanged builds the blocks from them.
 * startPlay then needs at least one block and, outside type 1, a SoundPlayManager; the game
 * reports its end through OnPianoPlayListener.
 */
package com.gs.pianokeyboardlibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.R;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.keyboard.Key;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PianoGameView extends View {

    private static final String TAG = "PianoGameView";
    //类型为1时方块落在键盘对应的键上，否则按列随机排列
    private int mViewType;

    /**
     * One Paint is shared by the divider lines and every Block, so each draw sets its colour right
     * before use.
     */
    private Paint mPaint;

    private int mMeasuredHeight;

    private int mMeasuredWidth;
    //行列
    private int column, row;
    //分割线的宽度
    private float lineWidth;

    private float spacing;

    private int lineColor;

    private boolean showLine;   //是否显示分割线

    private int blockColor;

    private int blockPressColor;
    //第二种模式（所需要点击的键直接在键盘上）使用的键盘
    private PianoKeyBoard mKeyBoard;

    private Music mMusic;

    private ArrayList<Block> mBlocks = new ArrayList<>();

    /**
     * Size of one grid cell: view height divided by row, and (below) view width divided by column,
     * both set in onSizeChanged.
     */
    private float height;

    private float width;

    /**
     * Pixels each block moves down per draw; an animator update sets it to a fixed step, and
     * onDraw zeroes it when no animation runs.
     */
    private float mValue;

    /**
     * Bottom edge for the next block built; it starts at 0 (the top of the view) and goes negative
     * as blocks stack upward, so after building, its absolute value is the stack's total height.
     */
    private float h;
    //维护黑白键的键值，先白键后黑键
    private ArrayList<Integer> keyCordList = new ArrayList<>();

    private SoundPlayManager mSoundPlayManager;

    /**
     * Created by startPlay; its running state gates block motion in onDraw and the loss check in
     * onBlockOffset.
     */
    private ValueAnimator mValueAnimator;
    //跟随手指事件变化的集合Map，手指id做键，Block对象做值
    private HashMap<Integer, Block> keyMap = new HashMap<>();

    private OnPianoPlayListener mOnPianoPlayListener;

    public PianoGameView(Context context) {
        this(context, null);
    }

    public PianoGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PianoGameView, defStyleAttr, 0);
        //类型,默认不带键盘
        mViewType = typedArray.getInt(R.styleable.PianoGameView_piano_view_type, 2);
        //列数,默认4
        column = typedArray.getInt(R.styleable.PianoGameView_piano_column, 4);
        //行数,默认4
        row = typedArray.getInt(R.styleable.PianoGameView_piano_row, 4);
        //分割线颜色
        lineColor = typedArray.getColor(R.styleable.PianoGameView_piano_line_color, Color.WHITE);
        //是否显示分割线
        showLine = typedArray.getBoolean(R.styleable.PianoGameView_piano_show_line, true);
        //底色块的颜色
        blockColor = typedArray.getColor(R.styleable.PianoGameView_piano_block_color, Color.BLACK);
        //按下后的颜色
        blockPressColor = typedArray.getColor(R.styleable.PianoGameView_piano_block_press_color, 0x20FFFFFF);

        typedArray.recycle();

        // lineWidth is the gap between columns in random mode; spacing is the vertical gap between
        // blocks, used only in type 1.
        lineWidth = dp2px(1);

        spacing = dp2px(15);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // keyCordList is filled here once; nothing refills it later.
        init();
    }

    /**
     * 初始化键值集合，先放白键，再放黑键
     */
    private void init() {

        for (int i = 0; i < Constant.WHITEKEY_CODE.length; i++) {
            //将白键键值放入集合容器当中
            keyCordList.add(Constant.WHITEKEY_CODE[i]);
        }

        for (int i = 0; i < Constant.BLACKKEY_CODE.length; i++) {
            //将黑键记录放入集合容器当中
            keyCordList.add(Constant.BLACKKEY_CODE[i]);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a view 800 px high with row 4 gives 200 px cells, and the first block then
        // spans -200 to 0, just above the visible area.
        mMeasuredHeight = getMeasuredHeight();

        mMeasuredWidth = getMeasuredWidth();

        height = mMeasuredHeight * 1.0F / row;

        width = mMeasuredWidth * 1.0f / column;
        // A second size change builds the blocks anew, from the bottom of the stack.
        h = 0;
        mBlocks.clear();
        //获得方块的坐标信息
        if (mViewType == 1) {

            initBlocks2();

        } else {

            initBlocks();

        }
    }

    /**
     * 第二种模式：方块对齐键盘上对应的键
     */
    private void initBlocks2() {

        ArrayList<Key> keys = mKeyBoard.getList();

        String[][] tracks = mMusic.getTracks();

        for (String[] track : tracks) {

            for (String t : track) {

                String str = t.trim();

                // Tokens whose part before "(" is "0" make no block.
                if (TextUtils.equals(str.split("\\(")[0], "0")) {
                    continue;
                }

                // The result ch indexes both the keyboard's key list and keyCordList.
                int ch = PianoPlayer.rhythmToKeycode(mMusic.getChangming(), t);

                Key key = keys.get(ch);

                RectF rectF = key.getRectF();

                // The block takes the key's left and right edges shifted by the keyboard's
                // xOffset, so its width matches that key's.
                float xOffset = mKeyBoard.getxOffset();

                mBlocks.add(new Block(this,
                        new RectF(
                                rectF.left + xOffset,
                                h - height,
                                rectF.right + xOffset,
                                h),
                        keyCordList.get(ch),
                        mPaint, blockColor, blockPressColor));

                // Example: height 200 and spacing 40 give bottoms of 0, -240, -480, so the first
                // note is lowest and reaches the view first.
                h -= (height + spacing);
            }

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Blocks move only while the animator runs; a redraw after it stops leaves them in place.
        if (mValueAnimator == null || !mValueAnimator.isRunning()) {
            mValue = 0;
        }
        //先获取类型
        if (mViewType == 1) {

            drawViewObtainKeyBoard(canvas);

        } else {

            drawViewNoKeyBoard(canvas);

        }
    }

    /**
     * 带键盘模式的绘制
     *
     * @param canvas
     */
    private void drawViewObtainKeyBoard(Canvas canvas) {
        if (showLine) {

            canvas.save();

            mPaint.setColor(lineColor);

            // Each pass draws at x = width in the shifted canvas and then shifts by width, giving
            // column - 1 lines at width, 2·width and so on; restore undoes the shifts before the
            // blocks draw.
            for (int i = 0; i < column - 1; i++) {

                canvas.drawLine(width, 0, width, mMeasuredHeight, mPaint);

                canvas.translate(width, 0);
            }

            canvas.restore();
        }
        //集合中所有的方块在画布上画出来
        for (Block block : mBlocks) {
            // Drawing also moves each block by mValue and runs the loss check, so it must happen
            // once per frame for all blocks.
            block.draw(mValue, canvas);
        }
    }

    /**
     * 不带键盘模式的绘制
     *
     * @param canvas
     */
    private void drawViewNoKeyBoard(Canvas canvas) {

        if (showLine) {

            canvas.save();

            mPaint.setColor(lineColor);

            for (int i = 0; i < column - 1; i++) {

                canvas.drawLine(width, 0, width + lineWidth, mMeasuredHeight, mPaint);

                // Stepping by width + lineWidth matches the column pitch initBlocks uses, so each
                // divider runs from a column's right edge across the gap to the next column.
                canvas.translate(width + lineWidth, 0);
            }

            canvas.restore();
        }

        for (Block block : mBlocks) {
            block.draw(mValue, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewType == 1) {

            // Type 1 leaves touches to the default View handling; its blocks are pressed only
            // through the keyboard listener.
            return super.onTouchEvent(event);

        } else {
            //开始处理方块的触摸事件
            onNewTouchEvent(event);

        }

        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * 处理多点触摸事件的方法
     *
     * @param event
     */
    private void onNewTouchEvent(MotionEvent event) {
        //较旧版本的api  getAction()  这里使用新的
        final int actionMasked = event.getActionMasked();
        //触发事件的手指索引
        final int index = event.getActionIndex();

        //获取手指id
        int id = event.getPointerId(index);

        float x = event.getX(index);

        float y = event.getY(index);

        switch (actionMasked) {
            //用来判断当前按下动作是否是第一次按下(当只用一个手指来触摸的时候就是ACTION_DOWN。
            // 但是手指个数只要大于1时，第二个手指再触摸的时候对应的touch事件并不是ACTION_DOWN，而是ACTION_POINTER_DOWN。)
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                //手指按下的时候
                onFingerDown(id, x, y);
                break;
            //只有一根手指松开的时候，多根手指仍然存在
            case MotionEvent.ACTION_POINTER_UP:
            //最后一个手指抬起（只有最后一个手指抬起时才是ACTION_UP，否则为ACTION_POINTER_UP,其一般先于ACTION_UP被触发）。
            case MotionEvent.ACTION_UP:
                //手指抬起的时候
                onFingerUp(id, x, y);
                break;
            //事件被取消时所有手指都视为抬起
            case MotionEvent.ACTION_CANCEL:
                onAllFingersUp();
                break;
            //用来判断当前滑动动作是否是多touch动作
            case MotionEvent.ACTION_MOVE:
                // A move event can carry new positions for several pointers, so every pointer is
                // checked, not just the action index.
                int count = event.getPointerCount();
                //手指滑动的时候
                for (int i = 0; i < count; i++) {
                    int k = event.getPointerId(i);
                    onFingerMove(k, event.getX(i), event.getY(i));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 手指抬起的时候
     *
     * @param id
     */
    private void onFingerUp(int id, float x, float y) {

        Block block = keyMap.get(id);

        if (block == null) {
            //防止未按pointerDown却执行pointerUp
            block = pointerInWhichBlock(x, y);
            if (block == null) {
                return;
            }
            fireBlockUp(block);
            return;
        }
        fireBlockUp(block);
        keyMap.remove(id);
    }

    /**
     * 手指按下的时候
     *
     * @param id
     * @param x
     * @param y
     */
    private void onFingerDown(int id, float x, float y) {

        // A down that misses every fully visible block records nothing, so later moves of that
        // pointer press nothing either.
        Block block = pointerInWhichBlock(x, y);

        if (block == null) {
            return;
        }
        //去处理事件
        fireBlockDown(block);
        //确定按下位置在方块内放入map中
        keyMap.put(id, block);
    }

    /**
     * 当都在抬起的时候
     */
    private void onAllFingersUp() {

        for (Block block : keyMap.values()) {
            fireBlockUp(block);
        }

        keyMap.clear();

    }

    /**
     * 手指移动块
     *
     * @param id
     * @param x
     * @param y
     */
    private void onFingerMove(int id, float x, float y) {

        Block block = keyMap.get(id);

        Block newBlock = pointerInWhichBlock(x, y);

        // Sliding onto empty space or a partly hidden block keeps the old mapping, so sliding back
        // onto the old block causes no new press.
        if (newBlock == null) {
            return;
        }
        //如果原来的block不为空，并且和手指滑动终止的block不相等，就代表着手指发生了大幅度的移动且移动超过了block
        //定义为停按action up 滑按action down
        if (block != null && newBlock != block) {
            // The new block is pressed first, then the old one released and the pointer remapped;
            // sliding within the same block does nothing.
            fireBlockDown(newBlock);
            fireBlockUp(block);
            //在map中对应id的值变为新的Block
            keyMap.put(id, newBlock);
        }
    }


    /**
     * 到达按下状态的地方
     *
     * @param foundBlock
     */
    private void fireBlockDown(Block foundBlock) {

        // Already pressed blocks return at once, so a second finger or a slide back onto the block
        // neither replays its sound nor redraws.
        if (foundBlock.isPress) {
            return;
        }

        foundBlock.setPress(true);

        if (mSoundPlayManager != null)
            mSoundPlayManager.play(Math.max(foundBlock.keycode - 20, 0));

        // Redraws so the press colour shows even when no animation is running.
        invalidate();
    }

    /**
     * 抬起弹起状态的方法
     *
     * @param block
     */
    private void fireBlockUp(Block block) {
    }

    /**
     * 查找触点所在的、完全处于视图内的方块
     *
     * @return 找不到时返回null
     */
    private Block pointerInWhichBlock(float rawX, float rawY) {
        Block foundBlock = null;
        for (Block block : mBlocks) {
            RectF rectF = block.getRectF();
            //判断blockRectF是否在合理范围内
            if (rectF.top >= 0 && rectF.bottom < mMeasuredHeight) {
                if (rectF.contains(rawX, rawY)) {
                    foundBlock = block;
                    break;
                }
            }
        }
        return foundBlock;
    }

    public void setMusic(Music music) {
        this.mMusic = music;
    }

    public void setKeyBoard(PianoKeyBoard keyBoard) {

        this.mKeyBoard = keyBoard;

        mKeyBoard.setKeyListener(new PianoKeyBoard.KeyListener() {

            @Override
            public void currentFirstKeyPosition(int currentPosition) {

            }

            @Override
            public void onKeyPressed(Key key) {
                if (key == null) {
                    return;
                }
                for (Block block : mBlocks) {

                    RectF blockRectF = block.getRectF();

                    // Blocks are checked in build order, lowest first; the first unpressed block
                    // with the key's code whose top edge lies within the view is pressed. Unlike
                    // touch, a block partly past the bottom still counts, and no sound or redraw
                    // is triggered here; the new colour shows at the next draw.
                    if (block.isPress || block.keycode != key.getKeyCode()) {
                        continue;
                    }

                    if (blockRectF.top >= 0 && blockRectF.top <= mMeasuredHeight) {
                        block.setPress(true);

                        break;
                    }
                }
            }

            @Override
            public void onKeyUp(Key key) {

            }
        });
    }

    /**
     * Returns the cell height from the last size change, or 0 before layout.
     */
    public float getHeigh() {
        return height;
    }

    /**
     * One falling note: its rectangle, key code and pressed flag, drawn with the view's shared
     * Paint and checked for loss by the owning view.
     */
    static class Block {

        private final RectF mRectF;

        /**
         * Comes from keyCordList; compared with keyboard key codes in type 1, and turned into a
         * sound index by fireBlockDown.
         */
        private int keycode;

        private boolean isPress;

        private final Paint mPaint;

        private final int mBlockColor;

        private final int mBlockPressColor;

        private final PianoGameView mPianoGameView;

        public Block(PianoGameView pianoGameView, RectF rectF, int keycode, Paint paint,
                     int color, int pressColor) {
            mRectF = rectF;
            this.keycode = keycode;
            this.mPaint = paint;
            this.mBlockColor = color;
            this.mBlockPressColor = pressColor;
            this.mPianoGameView = pianoGameView;
        }


        /**
         * 在画布上移动并绘制Block。
         *
         * @param offsetY
         * @param canvas
         */
        public void draw(float offsetY, Canvas canvas) {

            if (isPress) {

                mPaint.setColor(mBlockPressColor);

            } else {

                mPaint.setColor(mBlockColor);
            }
            //每次绘制时rectf向下偏移offsetY
            mRectF.offset(0, offsetY);

            // The loss check runs after the move and before drawing.
            mPianoGameView.onBlockOffset(this);

            canvas.drawRect(mRectF, mPaint);
        }

        public void setPress(boolean press) {
            isPress = press;
        }

        public RectF getRectF() {
            return mRectF;
        }
    }

    public void setSoundPlayManager(SoundPlayManager playManager) {
        this.mSoundPlayManager = playManager;
    }

    private void initBlocks() {

        String track[][] = mMusic.getTracks();

        int lastRandom = -1;

        for (String[] strings : track) {

            for (String s : strings) {

                String st = s.trim();

                if (TextUtils.equals(st.split("\\(")[0], "0")) {
                    continue;
                }

                // Picks a column different from the previous block's; the initial -1 lets the
                // first block take any column.
                lastRandom = getRandom(lastRandom);

                int ch = PianoPlayer.rhythmToKeycode(mMusic.getChangming(), s);

                // Example: width 100 and lineWidth 3 put column 2 at left 206 and right 306.
                mBlocks.add(new Block(this,
                        new RectF(
                                (lineWidth + width) * lastRandom,
                                h - height,
                                (lineWidth + width) * lastRandom + width,
                                h),
                        keyCordList.get(ch),
                        mPaint, blockColor, blockPressColor));

                // No spacing here, so blocks in random mode touch vertically.
                h -= height;
            }

        }

    }

    /**
     * Draws a column from 0 to column - 1 and draws again while the result equals last.
     */
    private int getRandom(int last) {
        Random random = new Random();
        int r = random.nextInt(column);

        if (r == last) {
            r = getRandom(last);
        }

        return r;
    }

    private float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Cancels the animation and empties every list; keyCordList is filled only in the constructor,
     * so after this, resetData or a size change cannot find key codes for new blocks.
     */
    public void realease() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }

        if (mKeyBoard != null) {
            mKeyBoard.release();
        }

        if (keyCordList != null) {
            keyCordList.clear();
        }

        if (mBlocks != null) {
            mBlocks.clear();
        }

        if (keyMap != null) {
            keyMap.clear();
        }
    }

    public void startPlay() {

        if (mViewType == 1) {
            startPlay2();
            return;
        }

        mSoundPlayManager.play(SoundPlayManager.SOUND_START);

        // The last block built sits highest, so it is the last to come down, and the end check
        // follows it.
        final Block block = mBlocks.get(mBlocks.size() - 1);

        float value = Math.abs(h);

        // Example: an h of -2400 and an 800 px view give a range from 0 to 3200. The listener does
        // not read the animated value; speed comes from the fixed step it sets.
        mValueAnimator = ValueAnimator.ofFloat(0, (int) value + mMeasuredHeight);

        // Twelve blocks give 12000 ms; if this runs out before an end condition, updates stop with
        // no callback.
        mValueAnimator.setDuration(mBlocks.size() * 1000);

        mValueAnimator.setInterpolator(new LinearInterpolator());

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                //这里设置的滚动速度
                mValue = 25.0f;

                invalidate();
                //最后一个方块被按下或落出底部时结束
                if (block.isPress || block.getRectF().top >= mMeasuredHeight) {
                    valueAnimator.cancel();
                    mSoundPlayManager.play(SoundPlayManager.SOUND_FINISH);
                    if (mOnPianoPlayListener != null) {
                        mOnPianoPlayListener.onFinish();
                    }
                }
            }
        });

        mValueAnimator.start();
    }

    /**
     * Same as the random-mode start, but with a 5 px step and no start or finish sound.
     */
    private void startPlay2() {
        final Block block = mBlocks.get(mBlocks.size() - 1);

        float value = Math.abs(h);

        mValueAnimator = ValueAnimator.ofFloat(0, (int) value + mMeasuredHeight);

        mValueAnimator.setDuration(mBlocks.size() * 1000);

        mValueAnimator.setInterpolator(new LinearInterpolator());

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //这里设置的滚动速度
                mValue = 5.0f;
                //执行重绘
                invalidate();

                if (block.isPress || block.getRectF().top >= mMeasuredHeight) {
                    valueAnimator.cancel();
                    if (mOnPianoPlayListener != null) {
                        mOnPianoPlayListener.onFinish();
                    }
                }
            }
        });

        mValueAnimator.start();
    }

    /**
     * 方块未被按下就落出底部时游戏失败
     *
     * @param block
     */
    private void onBlockOffset(Block block) {

        if (mViewType == 1) {
            return;
        }

        // In type 0/2, any block that passes the bottom edge unpressed ends the game as a loss,
        // once: after the animator is cancelled, later redraws do not end it again. This check
        // does not run in type 1.
        if (!block.isPress && block.getRectF().top >= mMeasuredHeight && mValueAnimator.isRunning()) {

            mValueAnimator.cancel();

            mSoundPlayManager.play(SoundPlayManager.SOUND_LOST);

            if (mOnPianoPlayListener != null) {
                mOnPianoPlayListener.onGameLost();

                // The vibration happens only when a listener is set.
                mSoundPlayManager.vibrateOnce();
            }
        }
    }

    /**
     * 每次触发之前要进行数据的刷新
     */
    public void resetData() {
        // Cancelling first stops motion and the loss check before the blocks are rebuilt, and h
        // returns to 0 so stacking restarts just above the top edge.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }

        h = 0;

        mValue = 0;

        if (mBlocks != null) {
            mBlocks.clear();
        }

        if (mViewType == 1) {

            initBlocks2();

        } else {

            initBlocks();
        }

        // This redraw shows the new blocks at rest, since mValue is zeroed while the animator is
        // stopped.
        invalidate();
    }

    public void setOnPianoPlayListener(OnPianoPlayListener onPianoPlayListener) {
        this.mOnPianoPlayListener = onPianoPlayListener;
    }

    /**
     * onFinish comes from the animator's update listener after it cancels the animator; onGameLost
     * comes from the loss check during drawing, in types other than 1.
     */
    public interface OnPianoPlayListener {

        void onFinish();

        void onGameLost();
    }
}
