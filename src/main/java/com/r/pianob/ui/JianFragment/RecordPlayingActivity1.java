/*
 * Records the screen while a piano piece plays, then lets the user name or discard the video.
 * onCreate reads the piece from the launching intent, wires the game view to the keyboard and
 * sound player, and binds RecordService. The record button only becomes usable once that binding
 * delivers the service. A tap asks for storage and audio permissions, then either stops a running
 * recording and opens the naming dialog, or asks the system for screen capture. The capture answer
 * arrives in onActivityResult, which starts recording and playback together, and playback ending
 * on its own stops the recording again.
 */
package com.r.pianob.ui.JianFragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.r.pianob.R;
import com.r.pianob.databinding.ActivityRecordPlay1Binding;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class RecordPlayingActivity1 extends AppCompatActivity implements CustomAdapt {
    private static final String TAG = RecordPlayingActivity1.class.getSimpleName();

    private Music mMusic;
    private PianoPlayer mPianoPlayer;
    private SoundPlayManager mSoundPlayManager;
    private ActivityRecordPlay1Binding mBinding;


    private static final int RECORD_REQUEST_CODE = 101;

    /**
     * Set only in onServiceConnected, and every record action goes through it, so the activity
     * depends on the binding started in initRecordEvent.
     */
    private RecordService recordService;
    /**
     * System screen-capture manager: it builds the consent intent, and in onActivityResult it is
     * handed to the service together with the granted result.
     */
    private MediaProjectionManager projectionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyStatusBarUtils.setStatusBarWhite(this, "#1D1F2A");
        mBinding = ActivityRecordPlay1Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mSoundPlayManager = new SoundPlayManager(this);

        mBinding.toolbar2.setNavigationOnClickListener(view -> finish());

        // The piece must be passed under the "music_bean" key; without it requireNonNull throws
        // and the activity fails to open.
        mMusic = getIntent().getParcelableExtra("music_bean");
        Objects.requireNonNull(mMusic, "Music can't be Null");


        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);


        mBinding.pianogameview.setMusic(mMusic);
        // The game view drives this keyboard, and the keyboard sounds its keys through the sound
        // manager set on the next line.
        mBinding.pianogameview.setKeyBoard(mBinding.pianokeyboard);
        mBinding.pianokeyboard.setSoundPlayManager(mSoundPlayManager);

        mBinding.pianogameview.setOnPianoPlayListener(new PianoGameView.OnPianoPlayListener() {
            @Override
            public void onFinish() {
                // The stop is posted to run 200 ms after the finish callback. This path only stops
                // recording and resets the view and label; unlike a tap on the button it opens no
                // naming dialog, so the file keeps its timestamp name.
                mBinding.pianogameview.postDelayed(() -> {
                    recordService.stopRecord();
                    mBinding.pianogameview.resetData();
                    mBinding.btnRecord.setText(R.string.start_record);
                },200);
            }

            @Override
            public void onGameLost() {

            }
        });


        initRecordEvent();
    }

    private void requestPermission() {
        // 请求权限
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList,
                                "为了保证程序正常工作，请您同意以下权限申请\n读写权限、录音权限", "知道了");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> list) {
                        scope.showForwardToSettingsDialog(list,
                                "您需要去应用程序设置当中手动开启权限\n 读写权限、录音权限", "去设置");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {

                            try {
                                // The same button both starts and stops. A running service means
                                // this tap is a stop, so the file is closed, the game view reset
                                // and the naming dialog opened for the path the service reports.
                                if (recordService.isRunning()) {
                                    Logger.d("stopRecord:" + recordService.stopRecord());

                                    mBinding.pianogameview.resetData();
                                    mBinding.btnRecord.setText(R.string.start_record);

                                    showTipDialog(recordService.getpath());

                                } else {
                                    // Screen capture needs user consent; the answer comes back to
                                    // onActivityResult under RECORD_REQUEST_CODE, which starts the
                                    // recording.
                                    Intent captureIntent = projectionManager.createScreenCaptureIntent();
                                    startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                                }

                            } catch (Exception e) {
                                String msg = e.getMessage();
                                if (!TextUtils.isEmpty(msg)) {
                                    Logger.e(msg);
                                }
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initRecordEvent() {

        // 绑定服务
        Intent service = new Intent(this, RecordService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; the binding is
        // released in onDestroy.
        bindService(service, connection, BIND_AUTO_CREATE);

        mBinding.btnRecord.setOnClickListener(v -> requestPermission());
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The service is configured with the full display size, so a 1080 x 2340 screen at 440
            // dpi passes 1080, 2340 and 440 to setConfig.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            RecordService.RecordBinder binder = (RecordService.RecordBinder) iBinder;
            recordService = binder.getRecordService();
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            // Enabling the button here and taking its label from isRunning keeps it in step with
            // whatever state the bound service is already in.
            mBinding.btnRecord.setEnabled(true);
            mBinding.btnRecord.setText(recordService.isRunning() ? R.string.stop_record : R.string.start_record);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Offers the just-finished recording for naming, with the dialog prefilled with its file name
     * minus the extension.
     */
    private void showTipDialog(String path) {
        File file = new File(path);
        String s = file.getName();
        // Cuts at the last dot, so "take.1.mp4" becomes "take.1".
        String trimName = s.substring(0, s.lastIndexOf("."));
        TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(trimName,
                null, null, 1);
        dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog confirmDialog) {
                // Cancelling discards the recording: the file is deleted and the user is told it
                // was not saved.
                Logger.d("delete:" + file.delete());
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRight(TipTextComfirmDialog confirmDialog, String s) {
                // An unchanged name keeps the file where it is. Otherwise it is moved into the
                // save directory as "<name>.mp4"; a name already taken, or a failed rename, keeps
                // the old name and reports the recording unsaved.
                if (!TextUtils.equals(s, trimName)) {
                    String saveDirectory = RecordService.getsaveDirectory(RecordPlayingActivity1.this);
                    File des = new File(saveDirectory + "/" + s + ".mp4");
                    boolean rename = !des.exists() && file.renameTo(des);
                    Logger.d("rename:" + rename);
                    if (!rename) {
                        Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show(getSupportFragmentManager(), "tipdialog");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted screen-capture request continues; a refused consent leaves the button on
        // its start label.
        if (requestCode != RECORD_REQUEST_CODE) return;
        if (resultCode != Activity.RESULT_OK) return;
        try {
            recordService.setMediaProject(projectionManager, resultCode, data);
            // The recording is named after the current time, formatted as
            // year-month-day-hour:minute:second, and placed in the service's save directory.
            String path = RecordService.getsaveDirectory(RecordPlayingActivity1.this) +
                    DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
            Logger.d("path" + path);
            boolean res = recordService.startRecord(path);
            Logger.d("startRecord:" + res);
            // If the service refuses to start, neither the label nor playback changes.
            if (!res) return;
            mBinding.btnRecord.setText(R.string.stop_record);
            mBinding.pianogameview.startPlay();
        } catch (Exception e) {
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                Logger.e(msg);
            }
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The link to the service is dropped before the sound player and game view are released.
        unbindService(connection);
        mSoundPlayManager.release();
        mBinding.pianogameview.realease();
    }

    @Override
    public float getSizeInDp() {
        // The autosize library scales this screen against a 375 dp design size; because
        // isBaseOnWidth returns false, that size is matched to the screen height.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
