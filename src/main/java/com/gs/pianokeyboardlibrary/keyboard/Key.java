package com.gs.pianokeyboardlibrary.keyboard;

import android.graphics.RectF;

/**
 * One key of the {@link PianoKeyBoard}. Its rectangle is in keyboard coordinates, with the whole
 * 88-key keyboard laid out from x = 0; add {@link PianoKeyBoard#getxOffset()} for the place on
 * screen.
 */
public class Key {

    private final int keyCode;

    /**
     * Stays at 0,0,0,0 until PianoKeyBoard lays the keys out.
     */
    private final RectF rectF = new RectF();

    private boolean pressed;

    Key(int keyCode) {
        this.keyCode = keyCode;
    }

    /** The key's MIDI note number, 21 (A0) … 108 (C8). */
    public int getKeyCode() {
        return keyCode;
    }

    /** The key's sound number for the SoundPlayManager, 1 (A0) … 88 (C8). */
    public int getSoundIndex() {
        // MIDI minus 20: 21 (A0) gives 1, 60 (C4) gives 40, 108 (C8) gives 88.
        return keyCode - 20;
    }

    public RectF getRectF() {
        return rectF;
    }

    public boolean isPressed() {
        return pressed;
    }

    void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
