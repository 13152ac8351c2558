package com.garrarex.guitartoollibrary.metronome.metronome1;

import androidx.annotation.NonNull;

/**
 * The time signatures the metronome offers, each with its text (like {@code 4/4}) and the number
 * of beats in a bar.
 * <p>
 * A beat type is also the {@link CharSequence} of its text, so it can be shown as a label directly.
 */
public enum BeatType implements CharSequence {
    ONE_FOUR("1/4", 1),
    TWO_FOUR("2/4", 2),
    THREE_FOUR("3/4", 3),
    FOUR_FOUR("4/4", 4),
    /**
     * The beat count is the top number of the text, so 3/8 and 3/4 both have 3 beats.
     */
    THREE_EIGHT("3/8", 3),
    SIX_EIGHT("6/8", 6);

    private final String text;
    private final int beats;

    BeatType(String text, int beats) {
        this.text = text;
        this.beats = beats;
    }

    public String getText() {
        return text;
    }

    public int getBeats() {
        return beats;
    }

    /** The beat type whose text is {@code text}, or null when there is none. */
    public static BeatType fromText(CharSequence text) {
        for (BeatType type : values()) {
            // contentEquals compares characters with any CharSequence, so a label's text or a
            // BeatType itself both match.
            if (type.text.contentEquals(text)) {
                return type;
            }
        }
        // The callers decide what an unknown text means.
        return null;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @NonNull
    @Override
    public String toString() {
        // The text, not the constant's name: concatenation and adapters show "4/4", while name()
        // still gives "FOUR_FOUR".
        return text;
    }
}
