package com.r.pianob.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The host's part: starts the app under Robolectric (its host here) and lets a person use it
 * through commands read one a line from a file (first argument) or standard input. See README.
 * Not a test: it is run by exec:java, never by the test command.
 */
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty(Session.COMMANDS, args.length > 0 ? args[0] : "-");
        System.setProperty(Session.SCREENS, args.length > 1 ? args[1] : "target/screens");
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("CRASH: " + failure.getTrace());
        }
        // Robolectric leaves threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
