package com.garrarex.guitartoollibrary.metronome.metronome1;

/**
 * The settings of one {@link MetronomePlayer}: beat type, vibration ("shock"), flash light, beat
 * sound and bpm. Every setter stores its value and then tells the callback.
 * <p>
 * Starts at 4/4, vibration on, flash light off, sound 1 and 60 bpm; the callback is told of these
 * only once they are set.
 */
public class MetronomeConfig {

    /**
     * Must not be null: every setter calls it straight after storing its value.
     */
    private final IMetronomeConfigChangeCallBack callBack;

    private BeatType beatType = BeatType.FOUR_FOUR;
    private boolean shockOpen = true;
    private boolean flashLightOpen = false;
    private BeatSound beatSound = BeatSound.sound1;
    private int bpm = 60;

    public MetronomeConfig(IMetronomeConfigChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public BeatType getBeatType() {
        return beatType;
    }

    public void setBeatType(BeatType beatType) {
        this.beatType = beatType;
        // beatType must not be null.
        callBack.beatType(beatType.getText());
    }

    public boolean isShockOpen() {
        return shockOpen;
    }

    /** Sets whether each beat vibrates. */
    public void isShockOpen(boolean open) {
        shockOpen = open;
        callBack.shockOpen(open);
    }

    public void toggleShockOpen() {
        // Goes through the setter so the callback is told.
        isShockOpen(!shockOpen);
    }

    public boolean isFlashLightOpen() {
        return flashLightOpen;
    }

    /** Sets whether each beat flashes the torch. */
    public void isFlashLightOpen(boolean open) {
        flashLightOpen = open;
        callBack.flashLightOpen(open);
    }

    public void toggleFlashLightOpen() {
        isFlashLightOpen(!flashLightOpen);
    }

    public BeatSound getBeatSound() {
        return beatSound;
    }

    public void setBeatSound(BeatSound beatSound) {
        this.beatSound = beatSound;
        callBack.beatSound(beatSound.getNumber());
    }

    /** Steps to the next beat sound, after the last back to the first. */
    public void autoIncreaBeatSound() {
        // sound4 becomes sound1, and the callback gets 1.
        setBeatSound(beatSound.next());
    }

    public int getBpm() {
        return bpm;
    }

    /**
     * Any int is stored and passed on unchecked.
     */
    public void setBpm(int bpm) {
        this.bpm = bpm;
        callBack.bpm(bpm);
    }
}
