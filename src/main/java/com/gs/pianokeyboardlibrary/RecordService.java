package com.gs.pianokeyboardlibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Records the screen (and the microphone) into an mp4 file: a MediaProjection granted by the user
 * mirrors the screen onto a VirtualDisplay drawing into a MediaRecorder's surface. Bound by the
 * recording screens; while recording it runs in the foreground with a notification, as screen
 * capture requires.
 */
public class RecordService extends Service {

    private static final String TAG = "RecordService";

    private static final String CHANNEL_ID = "piano_record";

    private static final int NOTIFICATION_ID = 1001;

    private MediaProjection mediaProjection;

    private MediaRecorder mediaRecorder;

    private VirtualDisplay virtualDisplay;

    private boolean running;

    private int width = 720;

    private int height = 1080;

    private int dpi = 320;

    private String path;

    private final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            // The user or the system ended the capture.
            stopRecord();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    @Override
    public void onDestroy() {
        stopRecord();
        super.onDestroy();
    }

    /** The capture size in pixels and the screen density. */
    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * Takes the screen-capture consent the user granted ({@code resultCode} and {@code data} of
     * the capture intent's result).
     */
    public void setMediaProject(MediaProjectionManager manager, int resultCode, Intent data) {
        // Screen capture must run in a foreground service before the projection is taken.
        startForegroundNotification();
        mediaProjection = manager.getMediaProjection(resultCode, data);
    }

    /** Starts recording into the file {@code path}; false when already recording or no consent. */
    public boolean startRecord(String path) {
        if (mediaProjection == null || running) {
            return false;
        }
        this.path = path;
        mediaRecorder = new MediaRecorder();
        configureRecorder();
        mediaRecorder.setOutputFile(path);
        return start();
    }

    /** Starts recording into an open file (e.g. a MediaStore entry); {@link #getpath()} stays as it was. */
    public boolean startRecord(FileDescriptor fd) {
        if (mediaProjection == null || running) {
            return false;
        }
        mediaRecorder = new MediaRecorder();
        configureRecorder();
        mediaRecorder.setOutputFile(fd);
        return start();
    }

    private void configureRecorder() {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
    }

    private boolean start() {
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "prepare", e);
            mediaRecorder.release();
            mediaRecorder = null;
            mediaProjection.stop();
            mediaProjection = null;
            stopForeground(true);
            return false;
        }
        mediaProjection.registerCallback(projectionCallback, new Handler(Looper.getMainLooper()));
        virtualDisplay = mediaProjection.createVirtualDisplay("PianoRecord", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
        running = true;
        return true;
    }

    /**
     * Stops recording and finishes the file. The consent is used up: the next recording needs
     * {@link #setMediaProject} again. False when nothing was recording.
     */
    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        running = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid file.
            Log.e(TAG, "stop", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        virtualDisplay.release();
        virtualDisplay = null;
        MediaProjection projection = mediaProjection;
        mediaProjection = null;
        projection.unregisterCallback(projectionCallback);
        projection.stop();
        stopForeground(true);
        return true;
    }

    public boolean isRunning() {
        return running;
    }

    /** The file of the last recording started with a path. */
    public String getpath() {
        return path;
    }

    /**
     * The folder the recordings are saved in (created if missing), ending in a separator: the
     * app's Movies/record folder on external storage (internal storage when there is none).
     */
    public static String getsaveDirectory(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        File dir = new File(base, "record");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    private void startForegroundNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "录屏",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("正在录制屏幕")
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }
}
