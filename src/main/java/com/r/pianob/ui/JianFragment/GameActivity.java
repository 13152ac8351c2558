/*
 * Runs one round of the piano game on a song picked at random from the library's score list.
 * onCreate parses that score into a Music object and hands it, with a SoundPlayManager, to the
 * game view. Play begins only when the start button is pressed. The view reports the end of a
 * round through its listener, with one callback for a finished song and one for a lost game. Each
 * callback opens the same kind of two-button dialog, which either closes the activity or resets
 * and restarts the view, and onDestroy releases the view and the sound manager.
 */
package com.r.pianob.ui.JianFragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.r.pianob.R;
import com.r.pianob.databinding.ActivityGameBinding;

import java.util.Random;

/**
 * 游戏界面
 */

public class GameActivity extends AppCompatActivity {
    private ActivityGameBinding mBinding;
    private static final String TAG = "GameActivity";
    private Music music;
    private SoundPlayManager mSoundPlayManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mSoundPlayManager = new SoundPlayManager(this);

        // The light status bar flag needs API 23 (M), which is why this block is gated; it lays
        // content under a transparent status bar and asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // nextInt(length) yields an index from 0 to length - 1, so any score name in the array can
        // be picked, and a different song may come up each time the activity is created.
        music = PianoPlayer.pasrToMusic(this, Constant.QUPU_NAME[new Random().nextInt(Constant.QUPU_NAME.length)]);
        mBinding.pianogameview.setMusic(music);
        mBinding.pianogameview.setSoundPlayManager(mSoundPlayManager);
        mBinding.btnStart.setOnClickListener(view -> {
            mBinding.pianogameview.startPlay();
            // Hidden once play starts so it cannot start the view twice; later rounds start only
            // from the result dialogs, never from this button.
            mBinding.btnStart.setVisibility(View.GONE);
        });
        mBinding.pianogameview.setOnPianoPlayListener(new PianoGameView.OnPianoPlayListener() {
            @Override
            public void onFinish() {
                final TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(getString(R.string.finish), getString(R.string.back), getString(R.string.once_a_game), 0);
                dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
                    @Override
                    public void oncacel(TipTextComfirmDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onRight(TipTextComfirmDialog dialog, String str) {
                        // The same song is replayed: only the view's data is reset, while the
                        // Music set in onCreate stays in place.
                        mBinding.pianogameview.resetData();
                        mBinding.pianogameview.startPlay();
                    }
                });
                dialog.show(getSupportFragmentManager(), "tipdialog");
            }

            @Override
            public void onGameLost() {
                final TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(getString(R.string.game_lost), getString(R.string.back), getString(R.string.once_a_game), 0);
                dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
                    @Override
                    public void oncacel(TipTextComfirmDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onRight(TipTextComfirmDialog dialog, String str) {
                        mBinding.pianogameview.resetData();
                        mBinding.pianogameview.startPlay();
                    }
                });
                dialog.show(getSupportFragmentManager(), "tipdialog");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The game view is released before the sound manager that was handed to it in onCreate,
        // and both go before the base class tears down.
        mBinding.pianogameview.realease();
        mSoundPlayManager.release();
        super.onDestroy();
    }
}
