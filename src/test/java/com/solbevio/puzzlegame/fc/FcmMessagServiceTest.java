package com.solbevio.puzzlegame.fc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagServiceTest {
    @Test
    public void newTokenIsTakenUpByMessaging() {
        // Android creates the manifest's providers (FirebaseInitProvider sets up the default app) first
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        FcmMessagService service = Robolectric.buildService(FcmMessagService.class).create().get();
        // onNewToken asks Firebase Messaging for the registration token, which is then kept (under the files dir of
        // the default app's context: statics outlive a test, so that may be an earlier test's application)
        File files = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        File token = new File(new File(new File(files, "firebase"), "messaging"), "token");
        token.delete();
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token1"), 0, 1);
        assertTrue(token.isFile());
    }
}
