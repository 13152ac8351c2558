package com.gs.pianokeyboardlibrary.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Plays the piano's sounds: 1..88 are the piano keys at their pitch (A0 = 1, middle C = 40,
 * A4 = 49 at 440 Hz, C8 = 88), 89 the game's start sound, 90 its finish sound and 91 its lost
 * sound. The sounds are plain tones made here: written once as small WAV files into
 * cacheDir/piano_sounds/ ({@link #getSoundFile}) and loaded into a SoundPool.
 */
public class SoundPlayManager {

    private static final String TAG = "SoundPlayManager";

    public static final int SOUND_START = 89;

    public static final int SOUND_FINISH = 90;

    public static final int SOUND_LOST = 91;

    private static final int SAMPLE_RATE = 22050;

    private static final double KEY_SECONDS = 0.8;

    private final SoundPool mSoundPool;

    /** SoundPool sound ids by sound number; 0 where nothing is loaded. */
    private final int[] mSoundIds = new int[SOUND_LOST + 1];

    private final Vibrator mVibrator;

    public SoundPlayManager(Context context) {
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
        // Existing files are reused rather than regenerated. A sound whose file cannot be written
        // keeps id 0, and play() ignores it.
        for (int sound = 1; sound <= SOUND_LOST; sound++) {
            File file = getSoundFile(context, sound);
            try {
                if (!file.exists()) {
                    writeWav(file, synthesize(sound));
                }
                // SoundPool loads asynchronously, so a sound played before its load finishes may
                // be silent.
                mSoundIds[sound] = mSoundPool.load(file.getAbsolutePath(), 1);
            } catch (IOException e) {
                Log.e(TAG, "sound " + sound + " not written", e);
            }
        }
        // Null when the device has no vibrator service; vibrateOnce() checks for this.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** The WAV file of sound number {@code sound} (1..91). */
    public static File getSoundFile(Context context, int sound) {
        return new File(new File(context.getCacheDir(), "piano_sounds"), "sound_" + sound + ".wav");
    }

    /** Plays sound number {@code sound}; other numbers play nothing. */
    public void play(int sound) {
        if (sound < 1 || sound > SOUND_LOST || mSoundIds[sound] == 0) {
            return;
        }
        mSoundPool.play(mSoundIds[sound], 1f, 1f, 1, 0, 1f);
    }

    public void vibrateOnce() {
        if (mVibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            mVibrator.vibrate(200);
        }
    }

    public void release() {
        mSoundPool.release();
    }

    /** The frequency of piano key {@code key} (1..88) in equal temperament, A4 (49) = 440 Hz. */
    public static double frequency(int key) {
        // Key 40 gives 440 · 2^(-9/12) ≈ 261.6 Hz, and key 88 ≈ 4186 Hz.
        return 440 * Math.pow(2, (key - 49) / 12.0);
    }

    private static short[] synthesize(int sound) {
        switch (sound) {
            case SOUND_START:
                return sequence(new int[]{52, 59}, 0.15);          // C5 G5
            case SOUND_FINISH:
                return sequence(new int[]{52, 56, 59, 64}, 0.15);  // C5 E5 G5 C6
            case SOUND_LOST:
                return sequence(new int[]{47, 43, 40}, 0.25);      // G4 D#4 C4
            default:
                return tone(sound, KEY_SECONDS);
        }
    }

    private static short[] sequence(int[] keys, double seconds) {
        // 0.15 s at 22050 Hz truncates to 3307 samples per note. Each note is a full tone with its
        // own attack and fade.
        int n = (int) (seconds * SAMPLE_RATE);
        short[] out = new short[n * keys.length];
        for (int i = 0; i < keys.length; i++) {
            System.arraycopy(tone(keys[i], seconds), 0, out, i * n, n);
        }
        return out;
    }

    /**
     * A decaying tone: the key's frequency with its 2nd and 3rd harmonics (those below the
     * Nyquist frequency), a 5 ms attack, and a short fade at the end so it stops without a click.
     */
    private static short[] tone(int key, double seconds) {
        double f = frequency(key);
        double[] weights = {1, 0.5, 0.25};
        double sum = 0;
        for (int h = 0; h < weights.length; h++) {
            // The kept weights are summed to normalise the peak. At key 88 (≈4186 Hz), the 3rd
            // harmonic (≈12558 Hz) is above 11025 Hz and is dropped, so the sum is 1.5.
            if (f * (h + 1) < SAMPLE_RATE / 2.0) {
                sum += weights[h];
            }
        }
        // Higher keys die away faster: key 1 decays at 2.55/s, key 88 at 6.9/s.
        double decay = 2.5 + key * 0.05;
        int n = (int) (seconds * SAMPLE_RATE);
        // 5 ms attack is 110 samples; the 20 ms fade is 441 samples.
        int attack = SAMPLE_RATE / 200;
        int fade = SAMPLE_RATE / 50;
        short[] out = new short[n];
        for (int i = 0; i < n; i++) {
            double t = (double) i / SAMPLE_RATE;
            double v = 0;
            for (int h = 0; h < weights.length; h++) {
                if (f * (h + 1) < SAMPLE_RATE / 2.0) {
                    v += weights[h] * Math.sin(2 * Math.PI * f * (h + 1) * t);
                }
            }
            double env = Math.exp(-decay * t) * Math.min(1, (double) i / attack) * Math.min(1, (double) (n - i) / fade);
            // v / sum and env both stay within ±1, so 0.6 keeps peaks near 19660 at most, well
            // inside the short range.
            out[i] = (short) (v / sum * env * 0.6 * Short.MAX_VALUE);
        }
        return out;
    }

    /** Writes 16-bit mono PCM as a WAV file, through a temporary file so no half file is left. */
    private static void writeWav(File file, short[] samples) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(dir, file.getName() + ".tmp");
        // Two bytes per 16-bit sample. A 0.8 s key tone is 17640 samples, or 35280 bytes.
        int dataSize = samples.length * 2;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            // The RIFF size counts everything after this field: 36 header bytes plus the data.
            writeInt(out, 36 + dataSize);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);                 // PCM
            writeShort(out, 1);                 // mono
            writeInt(out, SAMPLE_RATE);
            writeInt(out, SAMPLE_RATE * 2);     // byte rate
            writeShort(out, 2);                 // block align
            writeShort(out, 16);                // bits per sample
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataSize);
            for (short s : samples) {
                writeShort(out, s);
            }
        }
        // The final name appears only once the whole file has been written.
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }

    /**
     * Little-endian, as WAV requires. OutputStream.write keeps only the low 8 bits of each shifted
     * value.
     */
    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }
}
