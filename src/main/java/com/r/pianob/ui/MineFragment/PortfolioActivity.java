/*
 * Lists saved recordings and plays the chosen one in an inline video player. onCreate collects the
 * plain files of the recording save directory and hands them to PortfolioListAdapter, or shows an
 * empty notice when there are none. The adapter calls back into play, delete and remove. play
 * reveals the hidden player on first use and sets the controller title that delete later compares
 * against. The player follows the activity lifecycle, starting in onResume, pausing in onPause and
 * releasing in onDestroy.
 */
package com.r.pianob.ui.MineFragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.gs.pianokeyboardlibrary.RecordService;
import com.piano.xiuzcommonlibrary.utils.CommonUtil;
import com.piano.xiuzcommonlibrary.videoplayer.controller.StandardVideoController;
import com.r.pianob.databinding.ActivityHotTanchangMoreBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PortfolioActivity extends AppCompatActivity {

    private static final String TAG = "PortfolioActivity";

    private ActivityHotTanchangMoreBinding mBinding;
    /**
     * Stays null when the directory is missing or holds no files, and the adapter reports zero
     * rows in that case. The adapter edits this same list object when it deletes a row.
     */
    private List<File> mList ;

    private StandardVideoController mVideoController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBarWhite(this, "#1D1F2A");
        mBinding = ActivityHotTanchangMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.title.setText("作品集");
        mBinding.left.setOnClickListener(view -> finish());


        // Files are listed only on API 21 and above; below that the empty notice shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String path = RecordService.getsaveDirectory(this);
            if (!TextUtils.isEmpty(path) && path != null) {
                File floder = new File(path);
                if (floder.isDirectory()) {
                    // Subdirectories are skipped, and only files become list entries, in the order
                    // listFiles returns them.
                    File[] files = floder.listFiles(pathname -> !pathname.isDirectory());
                    if (files != null && files.length > 0) {
                        mList = new ArrayList<>(files.length);
                        Collections.addAll(mList , files);
                    }
                }
            }
        }


        mBinding.rclTanchang.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rclTanchang.setAdapter(new PortfolioListAdapter(this , mList));

        if(mList == null || mList.size() < 1){
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.rclTanchang.setVisibility(View.GONE);
        }
    }

    public void play(File file) {
        showPlayer();
        mBinding.player.stopPlayback();
        // The title is the file name, which delete uses to tell whether the removed file is the
        // one loaded.
        mVideoController.setTitle(file.getName());
        mBinding.player.setUrl(file.getAbsolutePath());
        mBinding.player.start();
    }

    private void showPlayer() {
        // The controller and layout change happen only on first reveal: the list is re-anchored 16
        // dp below the player, which was gone until then.
        if(mBinding.player.getVisibility() == View.GONE){
            mVideoController = new StandardVideoController(this);
            mBinding.player.setVideoController(mVideoController);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.constraintlayout);
            constraintSet.connect(mBinding.rclTanchang.getId() , ConstraintSet.TOP ,
                    mBinding.player.getId() , ConstraintSet.BOTTOM , (int)CommonUtil.dp2px(16 ,getResources()));
            constraintSet.applyTo(mBinding.constraintlayout);
            mBinding.player.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back leaves full screen instead of closing the activity.
        if (mBinding.player.isFullScreen()) {
            mBinding.player.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.player.pause();
    }

    @Override
    protected void onDestroy() {
        mBinding.player.release();
        super.onDestroy();
    }

    /**
     * Called by the adapter after its last row is deleted. The player is released and hidden, and
     * the empty notice is shown.
     */
    public void remove() {
        mBinding.player.release();
        mBinding.player.setVisibility(View.GONE);
        mBinding.tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Playback is stopped only when the deleted file is the one in the player, playing or paused,
     * matched by name through the controller title.
     */
    public void delete(File file) {
        if(mVideoController != null
                && TextUtils.equals(mVideoController.getTitle() , file.getName())){
            mBinding.player.pause();
            mBinding.player.setUrl(null);
            mBinding.player.release();
        }
    }
}
