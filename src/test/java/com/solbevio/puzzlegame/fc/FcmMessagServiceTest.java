/*
 * Drives the messaging service under Robolectric by handing its onStartCommand the intents
 * Firebase would deliver. A new-token intent must leave a token file under the default app's files
 * dir. A data message must lead to MyWorker work that WorkManager runs to success. The worker test
 * polls because the work appears and finishes asynchronously.
 */
package com.solbevio.puzzlegame.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.unity3d.player.EngineSession;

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
        // Deleting the file first means the assertion can only pass on a file written by this
        // call.
        token.delete();
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token1"), 0, 1);
        assertTrue(token.isFile());
    }

    @Test
    public void dataMessageEnqueuesMyWorkerWhichRuns() throws Exception {
        EngineSession.startProviders();
        FcmMessagService service = Robolectric.buildService(FcmMessagService.class).create().get();
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("level", "3"), 0, 1);
        WorkManager work = WorkManager.getInstance(service);
        // Waits up to 50 rounds of 100 ms for work tagged with MyWorker's class name, which is the
        // tag WorkManager adds for the worker class.
        for (int i = 0; i < 50 && work.getWorkInfosByTag(MyWorker.class.getName()).get().isEmpty(); i++) {
            Thread.sleep(100);
        }
        WorkInfo info = null;
        for (int i = 0; i < 50; i++) {
            // Each round idles the main looper so that posted callbacks are delivered. If the
            // first loop timed out with no work, get(0) throws below.
            shadowOf(Looper.getMainLooper()).idle();
            info = work.getWorkInfosByTag(MyWorker.class.getName()).get().get(0);
            if (info.getState().isFinished()) break;
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }
}
