// Stand-in for Firebase core: named apps over the application context; each app keeps its local data
// (the Firebase replacements' files) under <files dir>/firebase/<app name>/.
package com.google.firebase;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    // Sets up the default app once; a second call hands back the existing one.
    public static FirebaseApp initializeApp(Context context) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = new FirebaseApp(context.getApplicationContext(), DEFAULT_APP_NAME, new FirebaseOptions.Builder().build());
                APPS.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    // A name can be registered once per process.
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (APPS) {
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext(), name, options);
            APPS.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return context;
    }

    // Directory of this app's local data for one service (database, firestore, storage, ...).
    public File dataDir(String service) {
        File dir = new File(new File(new File(context.getFilesDir(), "firebase"), name.replaceAll("[^A-Za-z0-9_.-]", "_")), service);
        dir.mkdirs();
        return dir;
    }
}
