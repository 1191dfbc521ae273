// Part of the Unity engine stand-in: the Robolectric run that EngineLauncher starts.
package com.unity3d.player;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Under Robolectric, creates the manifest's content providers, sets up the activity named by
 * engine.activity, then plays each script line, read from the engine.script file or from stdin, as
 * a lifecycle word or a reflective static call, printing results and errors and idling the main
 * looper after every line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngineSession {
    private ActivityController<? extends Activity> controller;

    @Test
    public void play() throws Exception {
        Class<? extends Activity> launcher = Class.forName(System.getProperty("engine.activity",
                "com.solbevio.puzzlegame.fc.UnityPlayerActivity")).asSubclass(Activity.class);
        startProviders();
        controller = Robolectric.buildActivity(launcher);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // The engine keeps the activity as far as it was created and plays the script on.
            System.out.println("engine: the launch stopped: " + e);
            e.printStackTrace(System.out);
        }
        System.out.println("engine started " + launcher.getSimpleName() + " " + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(controller.get()));
        String script = System.getProperty("engine.script");
        try (BufferedReader in = new BufferedReader(script == null || script.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    play(line);
                } catch (InvocationTargetException e) {
                    System.out.println("! " + e.getCause());
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                settle();
            }
        }
    }

    // As Android does at process start: the manifest's content providers are created before the activity.
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        }
    }

    private void play(String line) throws Exception {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "pause": controller.pause(); return;
            case "resume": controller.resume(); return;
            case "stop": controller.stop(); return;
            case "start": controller.restart(); return;
            case "back": controller.get().onBackPressed(); return;
            case "destroy": controller.pause().stop().destroy(); return;
            default:
        }
        int dot = words[0].lastIndexOf('.');
        Class<?> type = Class.forName(words[0].substring(0, dot));
        String name = words[0].substring(dot + 1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // The first public static method with a matching name and argument count wins, inherited
        // ones included, so overloads with the same count are not told apart by parameter type.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                Class<?>[] params = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], params[i]);
                }
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("= " + (result instanceof String[] ? Arrays.toString((String[]) result) : result));
                }
                return;
            }
        }
        throw new NoSuchMethodException(line);
    }

    private Object convert(String word, Class<?> param) {
        if (word.equals("activity") && (Activity.class.isAssignableFrom(param) || param == Context.class)) return controller.get();
        if (word.equals("null")) return null;
        if (param == int.class || param == Integer.class) return Integer.parseInt(word);
        if (param == long.class || param == Long.class) return Long.parseLong(word);
        if (param == float.class || param == Float.class) return Float.parseFloat(word);
        if (param == double.class || param == Double.class) return Double.parseDouble(word);
        if (param == boolean.class || param == Boolean.class) return Boolean.parseBoolean(word);
        if (param == short.class) return Short.parseShort(word);
        if (param == String[].class) return word.isEmpty() ? new String[0] : word.split(",");
        if (param.isAssignableFrom(String.class)) return word.equals("\"\"") ? "" : word;
        int dot = word.lastIndexOf('.');
        if (dot > 0) {
            // A static field the engine reads, e.g. pkg.Class.field
            try {
                return Class.forName(word.substring(0, dot)).getField(word.substring(dot + 1)).get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no engine value " + word, e);
            }
        }
        throw new IllegalArgumentException("no engine value for " + param.getName());
    }

    // Lets posted main-thread work and background threads run before the next line.
    private void settle() throws InterruptedException {
        // Ten looper idles, each followed by a 30 ms sleep, give posted work and background
        // threads at least 300 ms per script line.
        for (int i = 0; i < 10; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // as on a phone the app would stop here; the engine reports it and plays on
                System.out.println("! " + e);
            }
            Thread.sleep(30);
        }
    }
}
