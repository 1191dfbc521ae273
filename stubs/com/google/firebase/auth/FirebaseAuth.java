// Stand-in for Firebase Auth: a plain sign-in stand-in. Anonymous and credential sign-ins succeed with a
// local fake account; the result arrives on the main looper. Obfuscated names the code calls: h() (AdPlugIn
// calls it before reading the current user; here an anonymous sign-in), j() a no-op setup call.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app.getName());
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(app.getName(), auth);
            }
            return auth;
        }
    }

    public Task<AuthResult> signInWithCredential(final AuthCredential credential) {
        return signIn(credential);
    }

    // Current user, or null when nobody is signed in.
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(null);
    }

    public Task<AuthResult> h() {
        return signIn(null);
    }

    public void j() {
    }

    private Task<AuthResult> signIn(final AuthCredential credential) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                FirebaseUser user;
                if (credential == null) {
                    FirebaseUser now = currentUser;
                    user = now != null && now.anonymous ? now : new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
                } else {
                    user = new FirebaseUser(credential.provider + ":" + UUID.nameUUIDFromBytes(String.valueOf(credential.token).getBytes()).toString().replace("-", ""), false);
                }
                currentUser = user;
                source.setResult(new AuthResult(user));
            }
        });
        return source.getTask();
    }
}
