package com.garrarex.guitartoollibrary.metronome.metronome1;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrarex.guitartoollibrary.R;

/**
 * Lists the beat types with the current one checked; the one picked is reported to the
 * {@link OnSelectListener} and the dialog closes.
 */
public class SelectBeatDialog extends DialogFragment {

    public interface OnSelectListener {
        void onSelect(BeatType beatType);
    }

    private static final String ARG_BEAT_TYPE = "beat_type";

    private OnSelectListener onSelectListener;

    /** For the fragment manager only. */
    public SelectBeatDialog() {
    }

    /** @param beatType the current beat type or its text, like {@code 4/4} */
    public SelectBeatDialog(CharSequence beatType) {
        Bundle args = new Bundle();
        args.putString(ARG_BEAT_TYPE, beatType.toString());
        setArguments(args);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BeatType[] types = BeatType.values();
        BeatType current = BeatType.fromText(requireArguments().getString(ARG_BEAT_TYPE));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.metronome_select_beat)
                .setSingleChoiceItems(types, current == null ? -1 : current.ordinal(),
                        (dialog, which) -> {
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(types[which]);
                            }
                            dismiss();
                        })
                .create();
    }
}
