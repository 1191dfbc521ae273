// Working replacement for Firebase Remote Config under its obfuscated name (see FirebaseRemoteConfig):
// j() getInstance, l() getLong, m() getString, t() set the config settings, h() fetch and activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class a_2 extends FirebaseRemoteConfig {
    a_2(FirebaseApp app) {
        super(app);
    }

    public static a_2 j() {
        return shared();
    }

    public long l(String key) {
        return getLong(key);
    }

    public String m(String key) {
        return getString(key);
    }

    public Task<Void> t(t9.f_2 settings) {
        setConfigSettings(settings);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Boolean> h() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Task<Void> fetch = fetch(0);
        if (fetch.getException() != null) {
            source.setException(fetch.getException());
        } else {
            source.setResult(activateFetched());
        }
        return source.getTask();
    }
}
