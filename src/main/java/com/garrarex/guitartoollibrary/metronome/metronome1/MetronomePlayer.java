package com.garrarex.guitartoollibrary.metronome.metronome1;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Plays the beats of a {@link MetronomeConfig}: while playing, a beat falls every 60000 / bpm ms on
 * the main looper. Each beat plays the chosen sound, reports its index in the bar (0 .. beats - 1,
 * then 0 again) to the {@link OnCurrentBeatListener}, vibrates when vibration is on and lights the
 * torch briefly when the flash light is on.
 */
public class MetronomePlayer {

    /** Told of each beat with its index in the bar. */
    public interface OnCurrentBeatListener {
        void onCurrentBeat(int beatIndex);
    }

    private static final long VIBRATE_MS = 50;
    private static final long TORCH_MS = 100;

    /** The player of each screen, so the screen's other listeners can reach its config. */
    private static final Map<Context, WeakReference<MetronomePlayer>> PLAYERS = new WeakHashMap<>();

    private final Context context;
    private final MetronomeConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SoundPool soundPool;
    private int soundId;
    private long delay;
    private boolean playing;
    private long nextBeatAt;
    private int nextBeatIndex;
    private OnCurrentBeatListener onCurrentBeatListener;
    private String torchCameraId;
    private boolean torchOn;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            int beatIndex = nextBeatIndex % config.getBeatType().getBeats();
            nextBeatIndex = beatIndex + 1;
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            if (config.isShockOpen()) {
                vibrate();
            }
            if (config.isFlashLightOpen()) {
                setTorch(true);
                handler.postDelayed(torchOff, TORCH_MS);
            }
            if (onCurrentBeatListener != null) {
                onCurrentBeatListener.onCurrentBeat(beatIndex);
            }
            nextBeatAt += delay;
            handler.postAtTime(this, nextBeatAt);
        }
    };

    private final Runnable torchOff = () -> setTorch(false);

    public MetronomePlayer(Context context, IMetronomeConfigChangeCallBack callBack) {
        this.context = context;
        this.config = new MetronomeConfig(callBack);
        calculateDelay();
        initSoundPool();
        PLAYERS.put(context, new WeakReference<>(this));
    }

    /** The player created for {@code context} and not yet released, or null. */
    public static MetronomePlayer of(Context context) {
        WeakReference<MetronomePlayer> player = PLAYERS.get(context);
        return player == null ? null : player.get();
    }

    public MetronomeConfig metronomeConfig() {
        return config;
    }

    /** Starts the beats (the first one at once) when {@code play} is true, stops them when false. */
    public void play(boolean play) {
        handler.removeCallbacks(beat);
        playing = play;
        if (play) {
            nextBeatIndex = 0;
            nextBeatAt = SystemClock.uptimeMillis();
            handler.postAtTime(beat, nextBeatAt);
        } else {
            handler.removeCallbacks(torchOff);
            if (torchOn) {
                setTorch(false);
            }
        }
    }

    /**
     * Takes the delay between beats from the config's bpm. While playing, the next beat moves to
     * the new delay after the last one.
     */
    public void calculateDelay() {
        long oldDelay = delay;
        delay = 60000L / config.getBpm();
        if (playing) {
            nextBeatAt += delay - oldDelay;
            handler.removeCallbacks(beat);
            handler.postAtTime(beat, nextBeatAt);
        }
    }

    /** (Re)builds the sound pool with the config's beat sound. */
    public void initSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundId = soundPool.load(context, config.getBeatSound().getRawRes(), 1);
    }

    public void setOnCurrentBeatListener(OnCurrentBeatListener listener) {
        onCurrentBeatListener = listener;
    }

    /** Stops the beats and frees the sound pool; the player is not used afterwards. */
    public void release() {
        play(false);
        soundPool.release();
        PLAYERS.remove(context);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    /** Turns the torch of the first camera with a flash unit on or off; without one, nothing. */
    private void setTorch(boolean on) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (torchCameraId == null) {
                for (String id : cameraManager.getCameraIdList()) {
                    if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id)
                            .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        torchCameraId = id;
                        break;
                    }
                }
            }
            if (torchCameraId != null) {
                cameraManager.setTorchMode(torchCameraId, on);
                torchOn = on;
            }
        } catch (CameraAccessException e) {
            // The camera is in use elsewhere: this beat goes without a flash.
        }
    }
}
