// Stand-in for the Unity engine's script side: plays engine calls, one a line, from the file named
// on the command line or from stdin, against the launcher activity that Robolectric builds.
// A line is `package.Class.method arg ...`, called by reflection on the main thread as the
// engine's AndroidJavaClass does; `activity` stands for the current activity, `a,b,c` for a
// string array. The words pause, resume, stop, start, back and destroy drive the activity.
package com.unity3d.player;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class EngineLauncher {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("engine.script", args[0]);
        }
        Result result = new JUnitCore().run(EngineSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("engine stopped: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
