/*
 * Exercises MJSDK's Firebase features (remote config, saves in storage, scores and infobox entries
 * in the database) through the same calls the engine makes. Setup writes a remote config file
 * before the SDK starts and registers callback ids 55 to 64 to methods on Main. It then runs the
 * engine so the start completes and resets the login type to 2. Each test issues calls, runs the
 * engine for the background work, and checks the messages sent back with engine.sent or
 * engine.all.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.analytics.bridge.f_2;
import com.facebook.login.LoginManager;
import com.google.firebase.FirebaseApp;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MJSDKFirebaseTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() throws Exception {
        // the game's remote config on its server (the default app is made at process start)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Written before the start so it is on disk when the SDK reads remote config; both values
        // are strings, yet getFiCL reads "42" back as 42L.
        Files.write(remoteConfigFile().toPath(), "{\"stage_count\":\"42\",\"theme\":\"winter\"}".getBytes(StandardCharsets.UTF_8));
        activity = MJSDKStart.start(2);
        // Ids 55 to 64 route the results asserted below, for example 61 to OnNeedDl and 64 to
        // OnInfoboxFailed; the tests match on the method names, not the ids.
        MJSDK.sbUCBFns(55, "Main", "OnScores");
        MJSDK.sbUCBFns(56, "Main", "OnScoresFailed");
        MJSDK.sbUCBFns(57, "Main", "OnDownloaded");
        MJSDK.sbUCBFns(58, "Main", "OnDownloadFailed");
        MJSDK.sbUCBFns(59, "Main", "OnMeta");
        MJSDK.sbUCBFns(60, "Main", "OnMetaFailed");
        MJSDK.sbUCBFns(61, "Main", "OnNeedDl");
        MJSDK.sbUCBFns(62, "Main", "OnInfoboxNeedUpdate");
        MJSDK.sbUCBFns(63, "Main", "OnInfobox");
        MJSDK.sbUCBFns(64, "Main", "OnInfoboxFailed");
        // One second of queued work lets the start finish before the login state is reset.
        engine.run(1000);
        // saves go under the game account's id (a Facebook or Google login elsewhere changes that)
        LoginManager.getInstance().logOut();
        // Login type 2 is the same value the social tests' teardown restores as the default.
        MJSDK.setSnTe(2);
    }

    /**
     * Remote config file in the default Firebase app's data directory; setup writes it and one
     * test deletes it to start without a config.
     */
    private File remoteConfigFile() {
        return new File(FirebaseApp.getInstance().dataDir("remoteconfig"), "remote_config.json");
    }

    /**
     * Writes the text as UTF-8 to a file of that name in the activity's files dir, replacing any
     * earlier content, and returns the file for its path.
     */
    private File write(String name, String text) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void remoteConfigValuesAreReadOnceFetched() {
        assertEquals("winter", MJSDK.getFiCS("theme"));
        // 42L comes from the "42" string written in setup.
        assertEquals(42L, MJSDK.getFiCL("stage_count"));
    }

    @Test
    public void remoteConfigReadsEmptyWhileNoFetchHasSucceeded() throws Exception {
        // the game starts again without the server's config
        remoteConfigFile().delete();
        f_2.setFFiT((short) -1);
        // A second start in the same test, after the config file is gone, so the reads below find
        // no fetched values: "" for a string and 0 for a long.
        MJSDKStart.start(2);
        engine.run(1000);
        assertEquals("", MJSDK.getFiCS("theme"));
        assertEquals(0L, MJSDK.getFiCL("stage_count"));
    }

    @Test
    public void uploadedSaveReportsItsMetadata() throws Exception {
        File save = write("slot1.dat", "{\"level\":7}");
        // Uploads with metadata slot=1; three seconds of engine time let the upload finish before
        // the metadata is asked for.
        MJSDK.fUlFiF("saves", save.getPath(), "{\"slot\":\"1\"}");
        engine.run(3000);
        // The request lists the wanted keys with empty values; the answer fills slot with the
        // uploaded "1" and coins, which was never set, with "0".
        MJSDK.gtFiMD("saves", save.getPath(), "{\"slot\":\"\",\"coins\":\"\"}");
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnMeta {\"slot\":\"1\",\"coins\":\"0\"}"));
    }

    @Test
    public void aNewerRemoteSaveNeedsADownloadAndIsDownloaded() throws Exception {
        File save = write("slot2.dat", "{\"level\":9}");
        // Empty metadata: this test only needs the file's version.
        MJSDK.fUlFiF("saves", save.getPath(), "");
        engine.run(3000);
        // the local version is forgotten (as after a reset), so the copy on the server is newer
        MJSDK.sFiRpDC();
        // The answer arrives on OnNeedDl: 1 here, where the server copy is newer, while the
        // services test gets 3 when there is no remote copy.
        MJSDK.iNDlFiF("saves", save.getPath());
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnNeedDl 1"));
        File restored = new File(activity.getFilesDir(), "restored.dat");
        // Downloads by the uploaded path into a new file, whose contents must match what slot2.dat
        // held.
        MJSDK.dlFiF("saves", save.getPath(), restored.getPath());
        engine.run(2000);
        // OnDownloaded is matched as a prefix ending in a space, so any argument passes.
        assertTrue(engine.all(), engine.sent("Main OnDownloaded "));
        assertEquals("{\"level\":9}", new String(Files.readAllBytes(restored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void missingSaveOrBadMetadataRequestEndsInTheFailedCallbacks() throws Exception {
        // A download of a path that was never uploaded and a metadata request whose text is not
        // JSON go out together, and one second of engine time serves both.
        MJSDK.fDlFiF("saves", "never-uploaded.dat", new File(activity.getFilesDir(), "x.dat").getPath());
        MJSDK.gtFiMD("saves", "slot1.dat", "not json");
        engine.run(1000);
        // The download failure carries 0; the metadata failure is matched as a prefix only.
        assertTrue(engine.all(), engine.sent("Main OnDownloadFailed 0"));
        assertTrue(engine.sent("Main OnMetaFailed "));
    }

    @Test
    public void submittedScoreIsReadBackUnderThePlayersRankKey() throws Exception {
        // Scores use the database only while this flag is set; the finally block clears it because
        // the flag outlives the test and the next test expects it off.
        MJSDK.setIsUseFiDB(true);
        try {
            MJSDK.smFiS("game1", 50);
            engine.run(500);
            MJSDK.gtFiS("game1");
            engine.run(500);
            // the key hashes the advertising id; a '/' in the hash nests the entry, as database paths do
            String rankKey = MJSDK.gtFiRkI().split("/")[0];
            // The answer is a map keyed by the rank key whose value is a string starting with "{";
            // score=50 is then looked for anywhere in the messages.
            assertTrue(engine.all(), engine.sent("Main OnScores {\"" + rankKey + "\":\"{"));
            assertTrue(engine.all().contains("score=50"));
        } finally {
            MJSDK.setIsUseFiDB(false);
        }
    }

    @Test
    public void scoresWithTheDatabaseOffEndInTheFailedCallback() throws Exception {
        // Set off explicitly so the result does not depend on the order the tests run in.
        MJSDK.setIsUseFiDB(false);
        MJSDK.gtFiS("game1");
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnScoresFailed "));
    }

    @Test
    public void infoboxReportsANewerVersionAndItsEntry() throws Exception {
        MJSDK.setIsUseFiDBI(true);
        try {
            // Stores a version one above the app's version code from MJgVe, so the stored version
            // is newer: with version code 5, the database holds 6 and OnInfoboxNeedUpdate gets 1.
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("/game1/infobox/android/version").setValue(MJSDK.MJgVe() + 1L);
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("/game1/infobox/android/news").setValue(Collections.singletonMap("title", "Winter event"));
            // gtFiIbV checks the version first; gtFiIbU then reads the named entry, and the map
            // written above comes back as its JSON text.
            MJSDK.gtFiIbV("game1");
            engine.run(500);
            MJSDK.gtFiIbU("game1", "news");
            engine.run(500);
            assertTrue(engine.all(), engine.sent("Main OnInfoboxNeedUpdate 1"));
            assertTrue(engine.sent("Main OnInfobox {\"title\":\"Winter event\"}"));
        } finally {
            MJSDK.setIsUseFiDBI(false);
        }
    }

    @Test
    public void infoboxOfAGameWithNoVersionNeedsNoUpdate() throws Exception {
        MJSDK.setIsUseFiDBI(true);
        try {
            // Nothing is written under game2, so with no version stored the answer is 0.
            MJSDK.gtFiIbV("game2");
            engine.run(500);
            assertTrue(engine.all(), engine.sent("Main OnInfoboxNeedUpdate 0"));
        } finally {
            MJSDK.setIsUseFiDBI(false);
        }
    }

    @Test
    public void infoboxWithTheDatabaseOffEndsInTheFailedCallback() throws Exception {
        MJSDK.setIsUseFiDBI(false);
        // With the flag off, the entry read ends in OnInfoboxFailed even for game1, whose entry
        // another test writes.
        MJSDK.gtFiIbU("game1", "news");
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnInfoboxFailed "));
    }
}
