/*
 * Tests PianoPlayer's two static helpers: pasrToMusic loads a shipped score by name into a Music,
 * and rhythmToKeycode turns a numbered-notation entry such as "5-(0.75)" in a given key into a key
 * index. As the expected values show, black keys are numbered after the 52 white keys, and -1
 * means no key.
 */
package com.gs.pianokeyboardlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.gs.pianokeyboardlibrary.bean.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PianoPlayerTest {

    @Test
    public void readsAShippedScoreAndMapsItsNotesToKeys() {
        Context context = RuntimeEnvironment.getApplication();
        Music music = PianoPlayer.pasrToMusic(context, "happy_birthday");
        assertEquals("生日快乐", music.getName());
        assertEquals("F", music.getChangming());
        assertEquals("祝你生日快乐，祝你生日快乐，祝你生日快乐，祝你生日快乐！", music.getLyrics());
        assertEquals(4, music.getTracks().length);
        assertArrayEquals(new String[]{"5-(0.75)", "5-(0.25)", "6-(1)", "5-(1)", "1(1)", "7-(2)", "0(1)"}, music.getTracks()[0]);

        // In F: 5- is C4 (white key 23), 1 is F4 (white 26), 4 is Bb4 (black key 20, after the 52 white keys).
        assertEquals(23, PianoPlayer.rhythmToKeycode("F", "5-(0.75)"));
        assertEquals(26, PianoPlayer.rhythmToKeycode("F", "1(1)"));
        assertEquals(52 + 20, PianoPlayer.rhythmToKeycode("F", "4(0.75)"));
        // In C, 1 is C4 (white 23) and + raises it an octave, seven white keys, to 30.
        assertEquals(30, PianoPlayer.rhythmToKeycode("C", "1+(2)"));
        assertEquals(52 + 16, PianoPlayer.rhythmToKeycode("C", "#1(1)"));
        // Rests, malformed entries and notes beyond the 88 keys have no key.
        for (String entry : new String[]{"0(1)", "8(1)", "5(", "5(x)", "5+-(1)", "1+++++(1)", "1-----(1)"}) {
            // The entry is the assertion message, so a failure names the input that broke.
            assertEquals(entry, -1, PianoPlayer.rhythmToKeycode("C", entry));
        }
        // An unknown key name also gives -1 rather than throwing.
        assertEquals(-1, PianoPlayer.rhythmToKeycode("H", "1(1)"));
        // A score name with no data throws IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> PianoPlayer.pasrToMusic(context, "no_such_score"));
    }
}
