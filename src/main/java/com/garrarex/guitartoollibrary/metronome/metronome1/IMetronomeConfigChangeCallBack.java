package com.garrarex.guitartoollibrary.metronome.metronome1;

/**
 * Told by {@link MetronomeConfig} after each of its values is set, so a screen can show it.
 */
public interface IMetronomeConfigChangeCallBack {

    /**
     * Called inside the setter after the value is stored, so the config's getters already return
     * the new value.
     */
    void bpm(int bpm);

    /** @param beatSound the number of the sound (1 for {@link BeatSound#sound1}) */
    void beatSound(int beatSound);

    /** @param beatType the text of the beat type, like {@code 4/4} */
    void beatType(String beatType);

    /**
     * "Shock" is the vibration on each beat.
     */
    void shockOpen(boolean isOpen);

    void flashLightOpen(boolean isOpen);
}
