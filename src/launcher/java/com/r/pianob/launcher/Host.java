package com.r.pianob.launcher;

import java.io.File;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.piano.videoserver.VideoServer;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What a device gives the app and Robolectric does not by itself; the launcher and the tests share it. */
public final class Host {
    private Host() {
    }

    /** Before the app's classes load: Retrofit and OkHttp deliver on the main thread only on Dalvik. */
    public static void vm() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Starts the video server's replacement; the app keeps its url and reaches it through the JVM's proxy setting. */
    public static VideoServer videoServer() throws IOException {
        VideoServer server = new VideoServer(new File("stubs/server/catalogue.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        return server;
    }

    /** The source that a media player opened last. */
    static String lastMedia;

    /** Media can be opened (Robolectric's player needs each source declared), the user allows every permission, and bound services connect. */
    public static void device(Application app) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            lastMedia = ReflectionHelpers.getField(source, "dataSource");
            return new ShadowMediaPlayer.MediaInfo();
        });
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Robolectric connects a binding only to a binder registered for the service.
        info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services) {
            Intent intent = new Intent().setClassName(app, service.name);
            Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }
}
