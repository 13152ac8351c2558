package com.garrarex.guitartoollibrary.metronome.metronome1;

import androidx.annotation.RawRes;

import com.garrarex.guitartoollibrary.R;

/**
 * The beat sounds, numbered from 1, each with the raw resource played on every beat.
 */
public enum BeatSound {
    /**
     * Numbers follow declaration order from 1; the callback is given the number, not the constant.
     */
    sound1(1, R.raw.metronome_click1),
    sound2(2, R.raw.metronome_click2),
    sound3(3, R.raw.metronome_click3),
    sound4(4, R.raw.metronome_click4);

    private final int number;
    @RawRes
    private final int rawRes;

    BeatSound(int number, @RawRes int rawRes) {
        this.number = number;
        this.rawRes = rawRes;
    }

    public int getNumber() {
        return number;
    }

    @RawRes
    public int getRawRes() {
        return rawRes;
    }

    /** The sound after this one; the last is followed by the first. */
    public BeatSound next() {
        BeatSound[] sounds = values();
        // sound4 (ordinal 3) gives (3 + 1) % 4 = 0, which is sound1; a constant added at the end
        // joins the cycle.
        return sounds[(ordinal() + 1) % sounds.length];
    }
}
