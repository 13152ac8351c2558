package com.r.pianob.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.webkit.WebView;

import com.piano.videoserver.VideoServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystemVibrator;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a device gives the app and Robolectric does not by itself; the launcher and the tests share it.
 * The launcher's session also puts its nested shadows in place, so that what the device did can be told.
 */
public final class Host {
    private Host() {
    }

    /** Before the app's classes load: Retrofit and OkHttp deliver on the main thread only on Dalvik. */
    public static void vm() {
        // Changed before anything else in the launcher runs, so that every library initialised
        // later reads this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Starts the video server's replacement; the app keeps its url and reaches it through the JVM's proxy setting. */
    public static VideoServer videoServer() throws IOException {
        VideoServer server = new VideoServer(new File("stubs/server/catalogue.json"));
        // These properties apply to http: urls only; https requests do not go through this proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // start() returns the port the server listens on, so the proxy is pointed at it only once
        // it is listening.
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        return server;
    }

    /** The source that a media player opened last. */
    static String lastMedia;

    /** The page that a web view loaded last. */
    static String lastPage;

    /** What the device did since it was last told: each sound played, each vibration, the torch turned on. */
    static final List<String> done = new ArrayList<>();

    /**
     * Media can be opened (Robolectric's player needs each source declared), the user allows every permission,
     * bound services connect, and the back camera has a flash unit.
     */
    public static void device(Application app) throws Exception {
        // Every source is accepted with default media info, so no source needs declaring one by
        // one.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            // Read by reflection from the source's private field; the session's report prints it
            // once and clears it.
            lastMedia = ReflectionHelpers.getField(source, "dataSource");
            return new ShadowMediaPlayer.MediaInfo();
        });
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so permission checks pass without asking.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Robolectric connects a binding only to a binder registered for the service.
        info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        // Each declared service is created once, here; every later binding to it gets this one
        // instance's binder.
        for (ServiceInfo service : info.services) {
            Intent intent = new Intent().setClassName(app, service.name);
            // A declared class that is not a Service fails here with ClassCastException.
            Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        // Camera "0" reports a flash unit, so the app can turn its torch on and Torch records it.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
    }

    /** The speaker: a sound played is named by its file or raw resource. */
    @Implements(SoundPool.class)
    public static class Speaker extends ShadowSoundPool {
        /**
         * Shadows this method only from SDK 34; on earlier SDKs sounds are not recorded.
         */
        @Implementation(minSdk = 34)
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int player) {
            // Fields of ShadowSoundPool read by name: a sound loaded from a path is named by its
            // file name, any other by its raw resource entry, e.g. R.raw.metronome_click1 gives
            // "sound metronome_click1".
            SparseArray<String> paths = ReflectionHelpers.getField(this, "idToPaths");
            SparseIntArray raws = ReflectionHelpers.getField(this, "idToRes");
            done.add("sound " + (paths.get(soundId) != null ? new File(paths.get(soundId)).getName()
                    : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(raws.get(soundId))));
            // Recorded first, then played as usual, so the return value is Robolectric's own.
            return super._play(soundId, left, right, priority, loop, rate, player);
        }
    }

    /** The vibrator: each vibration is named. */
    @Implements(value = android.os.SystemVibrator.class, isInAndroidSdk = false)
    public static class Motor extends ShadowSystemVibrator {
        /**
         * Shadows this method only from SDK 31.
         */
        @Implementation(minSdk = 31)
        @Override
        protected void vibrate(int uid, String opPkg, @ClassName("android.os.VibrationEffect") Object effect,
                String reason, @ClassName("android.os.VibrationAttributes") Object attributes) {
            done.add("vibration");
            super.vibrate(uid, opPkg, effect, reason, attributes);
        }
    }

    /** The camera: each time its torch is turned on is named. */
    @Implements(CameraManager.class)
    public static class Torch extends ShadowCameraManager {
        @Implementation
        @Override
        protected void setTorchMode(String cameraId, boolean on) {
            // Only turning the torch on is recorded; turning it off passes through unrecorded.
            if (on) done.add("torch on");
            super.setTorchMode(cameraId, on);
        }
    }

    /** The recorder writes placeholder bytes to its output (a path or an open file) when recording starts. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            // Robolectric's own start runs first; the placeholder is written only if that returns.
            super.start();
            byte[] placeholder = "recorded by the launcher's device\n".getBytes(StandardCharsets.UTF_8);
            try {
                if (getOutputPath() != null) {
                    // Replaces whatever the file held.
                    Files.write(Paths.get(getOutputPath()), placeholder);
                } else {
                    // The descriptor stays the app's to close.
                    new FileOutputStream(getOutputFileDescriptor()).write(placeholder);
                }
            } catch (IOException e) {
                // start() declares no checked exception, so a failed write leaves it unchecked.
                throw new UncheckedIOException(e);
            }
        }
    }

    /** A web view tells the page it loads. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Only the last url is kept; the report prints it once and clears it.
            lastPage = url;
            super.loadUrl(url);
        }
    }
}
