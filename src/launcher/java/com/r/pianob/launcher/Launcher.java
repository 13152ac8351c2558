package com.r.pianob.launcher;

import com.piano.videoserver.VideoServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The host's part: starts the app under Robolectric (its host here) and lets a person use it
 * through commands read one a line from the file that -Dcommands names, or standard input. See README.
 * Not a test: it is run by exec:java, never by the test command.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Host.vm();
        VideoServer server = Host.videoServer();
        // The whole session is one JUnit test; an exception escaping it ends the session and is
        // printed below.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("CRASH: " + failure.getTrace());
        }
        // Robolectric leaves threads running.
        server.stop();
        // Exits explicitly, as those threads would keep the JVM alive; 0 only when the session
        // ended without a crash.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
