/*
 * Shows a piano keyboard that the user can play while the screen is recorded to an mp4 file.
 * onCreate sets up the keyboard and binds RecordService; once the service connects, the record
 * button is enabled and labelled by whether recording is already running. Each press of the button
 * goes through a permission request for storage and audio. If recording is running it is stopped
 * and a naming dialog follows; otherwise the system screen-capture prompt is shown and
 * onActivityResult starts recording to a time-stamped path. The dialog either deletes the
 * recording or keeps it, renaming it when the name was changed and adding it to the media index.
 */
package com.r.pianob.ui.JianFragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.callback.RequestCallback;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.piano.xiuzcommonlibrary.utils.CommonUtil;
import com.r.pianob.R;
import com.r.pianob.databinding.ActivityRecordPlayBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 录屏功能
 */
public class RecordPlayingActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * Matches the screen-capture request sent in requestPermission with its result in
     * onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    private static final String TAG = "RecordPlayingActivity";

    private MediaProjectionManager projectionManager;

    //录屏服务
    private RecordService recordService;

    private ActivityRecordPlayBinding mBinding;

    private SoundPlayManager mSoundPlayManager;
    private Uri uri;

    /**
     * Holds the only assignment of recordService, so every use of that field depends on this
     * connection having been made.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DisplayMetrics metrics = new DisplayMetrics();
            // DisplayMetrics gives the full width and height in pixels plus the density in dpi,
            // which is the form setConfig takes.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RecordService.RecordBinder binder = (RecordService.RecordBinder) iBinder;
            recordService = binder.getRecordService();
            //传进来的参数是像素点
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            mBinding.btnRecord.setEnabled(true);
            // The label mirrors the service's state, so if a recording is already running when the
            // activity binds, the button offers to stop it.
            mBinding.btnRecord.setText(recordService.isRunning() ? R.string.stop_record : R.string.start_record);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏  状态栏白色字体
        MyStatusBarUtils.setStatusBarWhite(this, "#1D1F2A");
        mBinding = ActivityRecordPlayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mSoundPlayManager = new SoundPlayManager(this);

        mBinding.toolbar2.setNavigationOnClickListener(view -> {
            finish();
        });
        //录制服务
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mBinding.pianokeyboard.kayBoardMoveTo(26, 14);
        mBinding.pianokeyboard.setSoundPlayManager(mSoundPlayManager);
        initRecordEvent();
    }

    private void requestPermission() {
        CommonUtil.requestPermission(this, getString(R.string.record_video), new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                // Nothing happens unless storage and audio permissions are all granted; the same
                // button press either stops or starts depending on the service's running state.
                if (allGranted) {
                    try {
                        if (recordService.isRunning()) {
                            Logger.d("stopRecord:" + recordService.stopRecord());
                            mBinding.btnRecord.setText(R.string.start_record);
                            // The dialog is built from the path the service reports after
                            // stopping.
                            showTipDialog(recordService.getpath());
                        } else {
                            Intent captureIntent = projectionManager.createScreenCaptureIntent();
                            // Starting is split in two: this only asks the user to allow screen
                            // capture, and recording begins in onActivityResult once the grant
                            // comes back.
                            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        String error = e.getMessage();
                        // getMessage can be null or empty, so only a real message is logged; the
                        // stack trace is printed either way.
                        if (!TextUtils.isEmpty(error)) {
                            Logger.e(error);
                        }
                        e.printStackTrace();
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void initRecordEvent() {
        Intent intent = new Intent(this, RecordService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);
        mBinding.btnRecord.setOnClickListener(view -> {
            requestPermission();
        });
    }

    private void showTipDialog(String path) {
        File file = new File(path);
        String name = file.getName();
        // The name is cut at its last dot, so a recording saved as take.mp4 is offered as take;
        // the file name must contain a dot.
        String finalFileName = name.substring(0, name.lastIndexOf("."));
        // The dialog is seeded with the bare name; its right button hands back, as str, the name
        // the user keeps or types.
        TipTextComfirmDialog dialog = TipTextComfirmDialog.newInstance(finalFileName, null, null, 1);
        dialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog dialog) {
                // Cancelling discards the recording: the file is deleted and the user is told it
                // was not saved.
                Logger.d("delete:" + file.delete());
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRight(TipTextComfirmDialog dialog, String str) {
                String path = RecordService.getsaveDirectory(RecordPlayingActivity.this);
                File saveFile = new File(path + "/" + str + ".mp4");
                // The file is renamed only if the user changed the name. A name already taken, or a
                // rename that fails, keeps the recording under its old name and reports it unsaved.
                if (!TextUtils.equals(str, finalFileName)) {
                    boolean rename = !saveFile.exists() && file.renameTo(saveFile);
                    Logger.d("rename:" + rename);
                    if (!rename) {
                        Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Scanning adds the video to the media index so gallery apps can list it as
                // video/mp4.
                MediaScannerConnection.scanFile(RecordPlayingActivity.this, new String[]{saveFile.getAbsolutePath()}, new String[]{"video/mp4"}, null);
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show(getSupportFragmentManager(), "tipdialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denied capture prompt returns a result code other than RESULT_OK and leaves the button
        // as it was.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                recordService.setMediaProject(projectionManager, resultCode, data);
                //文件名根据自己需求处理
                String path = RecordService.getsaveDirectory(this) + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                Logger.d("path" + path);
                boolean res = recordService.startRecord(path);
                Logger.d("startRecord:" + res);
                // The label switches to stop only when the service reports that recording started;
                // otherwise it stays on start.
                if (res) {
                    mBinding.btnRecord.setText(R.string.stop_record);
                }
            } catch (Exception e) {
                String erro = e.getMessage();
                if (!TextUtils.isEmpty(erro)) {
                    Logger.e(erro);
                }
                e.printStackTrace();
            }
        }
    }

    private void startRecord() {
        String outFileName = DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
        ContentResolver resolver = getApplicationContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outFileName);
        Uri external = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                external = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            } else {
                external = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            }

            uri = resolver.insert(external, contentValues);
            Logger.d("uri--" + uri);
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w", null);

            Logger.d("startRecord:" + recordService.startRecord(pfd.getFileDescriptor()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear();
            }
            // 对于Android Q以上，这句更新文件插入了数据，标注该Uri的文件不可用；
            // 对于Android Q以下，这句只更新元数据，类似于文件的最后修改日期，因此没什么用
            resolver.update(uri, contentValues, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound here because it was bound in onCreate through initRecordEvent;
        // the keyboard and then the sound manager it was given are released after.
        unbindService(connection);
        mBinding.pianokeyboard.release();
        mSoundPlayManager.release();
    }

    @Override
    public float getSizeInDp() {
        // Used by the AutoSize library: with isBaseOnWidth false, the screen's height is laid out
        // as 375 dp and other sizes scale from it.
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
