package com.garrarex.guitartoollibrary.metronome.metronome1;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The click listener of a metronome screen's beat-type button ({@code btn_jiepai_yinfu}): opens a
 * {@link SelectBeatDialog} on the current beat type and sets the choice on the config of the
 * screen's {@link MetronomePlayer} (the one created with this activity), whose callback then shows
 * it.
 */
public class JiepaiYinfuClickListener implements View.OnClickListener {

    private final Activity activity;

    public JiepaiYinfuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity must be one that a MetronomePlayer was created with.
        MetronomeConfig config = MetronomePlayer.of(activity).metronomeConfig();
        SelectBeatDialog dialog = new SelectBeatDialog(config.getBeatType());
        // The choice is stored in the config, whose callback then shows it.
        dialog.setOnSelectListener(config::setBeatType);
        // The activity must be a FragmentActivity; any other fails here with ClassCastException.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "tag_dialog");
    }
}
