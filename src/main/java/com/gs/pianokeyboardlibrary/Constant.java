package com.gs.pianokeyboardlibrary;

public class Constant {

    /**
     * The scores shipped in assets/piano_scores/, one "name.txt" file each
     * (read by {@link PianoPlayer#pasrToMusic}).
     */
    public static final String[] QUPU_NAME = {
            "twinkle_star",
            "ode_to_joy",
            "happy_birthday",
            "jingle_bells",
            "two_tigers"
    };

    /**
     * MIDI note numbers of the 52 white keys of an 88-key piano, low to high (A0 = 21 … C8 = 108).
     * A key's sound number for {@link com.gs.pianokeyboardlibrary.sound.SoundPlayManager} is its
     * code minus 20.
     */
    public static final int[] WHITEKEY_CODE = {
            21, 23,
            24, 26, 28, 29, 31, 33, 35,
            36, 38, 40, 41, 43, 45, 47,
            48, 50, 52, 53, 55, 57, 59,
            60, 62, 64, 65, 67, 69, 71,
            72, 74, 76, 77, 79, 81, 83,
            84, 86, 88, 89, 91, 93, 95,
            96, 98, 100, 101, 103, 105, 107,
            108
    };

    /**
     * MIDI note numbers of the 36 black keys, low to high (A#0 = 22 … A#7 = 106).
     */
    public static final int[] BLACKKEY_CODE = {
            22,
            25, 27, 30, 32, 34,
            37, 39, 42, 44, 46,
            49, 51, 54, 56, 58,
            61, 63, 66, 68, 70,
            73, 75, 78, 80, 82,
            85, 87, 90, 92, 94,
            97, 99, 102, 104, 106
    };
}
