/*
 * Tests the plugin's cloud-save and database calls through Firebase. Setup starts the game,
 * subscribes the metadata, need-download and download callbacks with their failures, enables
 * storage with player id player1 and sync type 2, and all of this is in place before any cloud
 * call. save writes a local file, and passing that same path again later finds the matching cloud
 * save. Uploads get a longer run than the calls that read them back.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInFirebaseTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_P0.getIndex(), "Main", "OnMetaData");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_E.getIndex(), "Main", "OnMetaDataFailed");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_L0.getIndex(), "Main", "OnNeedDownload");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_K2.getIndex(), "Main", "OnDownloaded");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_I2.getIndex(), "Main", "OnDownloadFailed");
        // Sync type 2 lets the cloud calls run; the last test shows that with type 0 they fail.
        AdPlugIn.setIsUseFiS(true);
        AdPlugIn.setGCUID("player1");
        AdPlugIn.setSyncType(2);
    }

    /**
     * Writes the text with the default charset into the files directory and returns the file,
     * whose path later calls reuse.
     */
    private File save(String name, String text) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
        return file;
    }

    @Test
    public void uploadedCloudSaveIsSeenByMetadataAndNeedDownloadCheck() throws Exception {
        File local = save("up.dat", "{\"level\":7}");
        // The third argument is the metadata, a JSON object of string values; the metadata call
        // later asks for the same key with an empty value and gets 7 back.
        AdPlugIn.forceUploadFirebaseFile("saves", local.getPath(), "{\"level\":\"7\"}");
        engine.run(2000);
        // Both queries share one run, so their answers can come back in either order.
        AdPlugIn.getFirebaseMetaData("saves", local.getPath(), "{\"level\":\"\"}");
        AdPlugIn.isNeedDownloadFirebaseFile("saves", local.getPath());
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnMetaData {\"level\":\"7\"}"));
        // the cloud copy is the one this device uploaded: nothing to download
        assertTrue(engine.all(), engine.sent("Main OnNeedDownload 0"));
    }

    @Test
    public void forcedDownloadBringsBackTheCloudSave() throws Exception {
        File local = save("down.dat", "{\"level\":9}");
        // Uploads with empty metadata, since only the file body matters for the download check.
        AdPlugIn.forceUploadFirebaseFile("saves", local.getPath(), "");
        engine.run(2000);
        File result = new File(activity.getFilesDir(), "restored.dat");
        // Downloads into a different file, so a text match shows the content came back from the
        // cloud and was not read from the local file.
        AdPlugIn.forceDownloadFirebaseFile("saves", local.getPath(), result.getPath());
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnDownloaded "));
        assertEquals("{\"level\":9}", new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void missingCloudSaveEndsInFailedOrZeroAnswers() throws Exception {
        File local = save("never.dat", "{}");
        // Nothing was uploaded under this path, so the download fails and the need-download check
        // answers 2.
        AdPlugIn.downloadFirebaseFile("saves", local.getPath(), new File(activity.getFilesDir(), "r.dat").getPath());
        AdPlugIn.isNeedDownloadFirebaseFile("saves", local.getPath());
        AdPlugIn.getFirebaseMetaData("saves", local.getPath(), "{\"level\":\"\"}");
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnDownloadFailed "));
        assertTrue(engine.all(), engine.sent("Main OnNeedDownload 2"));
        // no object yet: each asked key answers 0
        assertTrue(engine.all(), engine.sent("Main OnMetaData {\"level\":\"0\"}"));
    }

    @Test
    public void cloudSaveWithoutAnAccountOrWithBadMetadataFails() throws Exception {
        // A metadata string that is not JSON fails, even with the player id and sync type set.
        AdPlugIn.getFirebaseMetaData("saves", "x.dat", "not json");
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnMetaDataFailed "));
        engine.clear();
        // With sync type 0, both the metadata call and the download fail even when the metadata is
        // valid.
        AdPlugIn.setSyncType(0);
        AdPlugIn.getFirebaseMetaData("saves", "x.dat", "{\"level\":\"\"}");
        AdPlugIn.forceDownloadFirebaseFile("saves", "x.dat", "y.dat");
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnMetaDataFailed "));
        assertTrue(engine.all(), engine.sent("Main OnDownloadFailed "));
    }

    @Test
    public void infoboxVersionWithNoDatabaseEntryAnswersZero() throws Exception {
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_I0.getIndex(), "Main", "OnInfobox");
        // Both database flags are switched on before the infobox call.
        AdPlugIn.setIsUseFiDB(true);
        AdPlugIn.setIsUseFiDBI(true);
        // A path with no database entry answers version 0.
        AdPlugIn.getFireBaseInfoboxVersion("infobox/none");
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnInfobox 0"));
    }

    @Test
    public void infoboxUpdateAnswersTheEngine() throws Exception {
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_P.getIndex(), "Main", "OnInfoboxUpdate");
        AdPlugIn.setIsUseFiDB(true);
        AdPlugIn.setIsUseFiDBI(true);
        // Only the arrival of the update callback is checked.
        AdPlugIn.getFireBaseInfoboxUpdate("infobox/game1", "{}");
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnInfoboxUpdate "));
    }
}
