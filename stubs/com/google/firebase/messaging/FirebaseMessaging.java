// Working replacement for Firebase Cloud Messaging: the registration token is made once and kept in
// <files dir>/firebase/messaging/token; the first time it is made it goes to the app's messaging service as
// a new token. send() delivers a message (a data map) locally to that service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        try {
            File file = new File(new File(new File(context.getFilesDir(), "firebase"), "messaging"), "token");
            if (!file.isFile()) {
                file.getParentFile().mkdirs();
                String token = UUID.randomUUID().toString().replace("-", "");
                Files.write(file.toPath(), token.getBytes(StandardCharsets.UTF_8));
                deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token));
            }
            return Tasks.forResult(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    // Delivers a message with this data payload to the app's messaging service.
    public void send(Map<String, String> data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (Map.Entry<String, String> e : data.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        deliver(intent);
    }

    private void deliver(Intent event) {
        Intent find = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(find, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        event.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        context.startService(event);
    }
}
