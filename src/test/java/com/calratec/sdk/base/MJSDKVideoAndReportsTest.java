/*
 * Tests local video playback, the upload of a crash report to Firebase storage, and the count of a
 * hung main thread. The video and upload tests run or poll the engine, then check what the SDK
 * started or wrote. The hang test restarts the SDK and waits in real time, reading anrCount and
 * happenedANR with c_2.getSPI.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calratec.sdk.other.VideoActivity;
import com.facebook.analytics.bridge.c_2;
import com.google.firebase.FirebaseApp;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class MJSDKVideoAndReportsTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() {
        activity = MJSDKStart.start(2);
    }

    @Test
    public void localVideoStartsTheVideoScreenOncePrepared() throws Exception {
        // the game's video asset is not in the tree: the media player is handed a playable source when made
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            DataSource video = DataSource.toDataSource("intro.mp4");
            // Registers a MediaInfo of 1000 ms with no preparation delay for the source, so the
            // player can prepare at once.
            ShadowMediaPlayer.addMediaInfo(video, new ShadowMediaPlayer.MediaInfo(1000, 0));
            try {
                shadow.setDataSource(video);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // 640 by 360 are passed on as the videowidth and videoheight extras checked below.
        MJSDK.itLlV("intro.mp4", 640, 360);
        engine.run(300);
        // iScLV must answer 1 after the 300 ms run.
        assertEquals(1, MJSDK.iScLV());
        MJSDK.swLV();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(640, started.getIntExtra("videowidth", 0));
        assertEquals(360, started.getIntExtra("videoheight", 0));
    }

    @Test
    public void crashReportIsUploadedUnderTheDatedExceptionPath() throws Exception {
        engine.run(500);
        File report = new File(activity.getFilesDir(), "crash-0001.log");
        Files.write(report.toPath(), "java.lang.IllegalStateException".getBytes(StandardCharsets.UTF_8));
        MJSDK.ulFiEF(report.getPath(), "reports");
        // Expected folder: the storage data dir, then objects/reports/exception/android and the
        // app's version code; Files.walk below searches under it at any depth for the report's
        // name.
        Path root = new File(FirebaseApp.getInstance().dataDir("storage"), "objects/reports/exception/android/" + MJSDK.MJgVe()).toPath();
        Optional<Path> uploaded = Optional.empty();
        // Polls up to 20 times with 200 ms of engine time each, about four seconds, and stops as
        // soon as the file is found.
        for (int i = 0; i < 20 && !uploaded.isPresent(); i++) {
            engine.run(200);
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    uploaded = files.filter(p -> p.endsWith("crash-0001.log")).findFirst();
                }
            }
        }
        assertTrue(uploaded.isPresent());
        // The uploaded bytes must equal the report's text.
        assertEquals("java.lang.IllegalStateException", new String(Files.readAllBytes(uploaded.get()), StandardCharsets.UTF_8));
    }

    @Test
    public void aHungMainThreadIsCountedAsAnAnr() throws Exception {
        // Robolectric drops queued main-thread messages between tests, which leaves a watchdog from an
        // earlier test waiting for its tick: the game exits (once its start has run) and starts again,
        // and initSDK starts a new one
        MJSDKStart.awaitInit(engine);
        MJSDK.MJSDKOnAppExit();
        MJSDK.initSDK(activity, 3, "dev1", "plat1");
        // Read after the restart but before any engine run, as the baseline the count must rise
        // above.
        int before = c_2.getSPI("userinfo_local", "anrCount");
        // the watchdog gets its tick answered, then the main thread hangs
        engine.run(500);
        // Sleeps in real time for up to 20 tries of one second, leaving the main thread's queue
        // unrun while the count is polled.
        for (int i = 0; i < 20 && c_2.getSPI("userinfo_local", "anrCount") == before; i++) {
            Thread.sleep(1000);
        }
        assertTrue(c_2.getSPI("userinfo_local", "anrCount") > before);
        // happenedANR must be exactly 1 after the hang.
        assertEquals(1, c_2.getSPI("userinfo_local", "happenedANR"));
    }
}
