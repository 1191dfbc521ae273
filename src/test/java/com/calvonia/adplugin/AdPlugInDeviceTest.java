/*
 * Checks the plugin's device and file helpers against what Robolectric's Android reports: package
 * version, locale and screen size from configuration qualifiers, the advertising id, copying an
 * asset to internal storage, and runtime permission requests. Each test starts its own game
 * activity and compares the plugin's answer with the value read directly from the platform, so the
 * expectations follow whatever the test environment sets.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInDeviceTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Test
    public void versionNameAndCodeComeFromThePackage() throws Exception {
        Activity game = AdPlugInStart.start();
        PackageInfo info = game.getPackageManager().getPackageInfo(game.getPackageName(), 0);
        assertEquals(info.versionName, AdPlugIn.getVersionName());
        assertEquals(info.versionCode, AdPlugIn.getVersion());
    }

    /**
     * The qualifiers set German in Austria and an extra-large screen; the plugin reports these as
     * language de_AT, country AT and pad flag 1.
     */
    @Test
    @Config(qualifiers = "de-rAT-xlarge")
    public void languageCountryAndPadFollowTheDevice() throws Exception {
        AdPlugInStart.start();
        assertEquals("de_AT", AdPlugIn.getLocalLanguage());
        assertEquals("AT", AdPlugIn.getCountryCode());
        assertEquals(1, AdPlugIn.isPadNew());
    }

    @Test
    public void advertisingIdIsTheDevicesOwn() throws Exception {
        Activity game = AdPlugInStart.start();
        // Runs the engine before reading the plugin's advertising info, which is then compared
        // with the platform's id for the same activity.
        engine.run(500);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(game).getId(), AdPlugIn.getAdvertisInfo().getId());
    }

    @Test
    public void anAssetIsCopiedToInternalStorageAndAMissingOneIsNot() throws Exception {
        Activity game = AdPlugInStart.start();
        File copy = new File(AdPlugIn.GetInternalPath(), "config.dat");
        // The copy goes into the internal path, and comparing its bytes with the asset itself
        // shows the copy is complete.
        AdPlugIn.copyFileFromAssetsToSDCard("ma2/test_1_android.dat", copy.getPath());
        try (InputStream asset = game.getAssets().open("ma2/test_1_android.dat")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        File missing = new File(AdPlugIn.GetInternalPath(), "missing.dat");
        // A missing asset leaves no file behind, not even an empty one.
        AdPlugIn.copyFileFromAssetsToSDCard("no/such.dat", missing.getPath());
        assertFalse(missing.exists());
    }

    @Test
    public void aPermissionIsRequestedUntilGranted() throws Exception {
        Activity game = AdPlugInStart.start();
        // Permission answers are ints: 0 before the grant and 1 after it.
        assertEquals(0, AdPlugIn.isPermissionGranted(Manifest.permission.CAMERA));
        AdPlugIn.requestPermission(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(1, AdPlugIn.isPermissionGranted(Manifest.permission.CAMERA));
        // Once the permission is granted, a second request starts no new one, so the last request
        // is still the same object.
        AdPlugIn.requestPermission(Manifest.permission.CAMERA);
        assertSame(asked, shadowOf(game).getLastRequestedPermission());
    }
}
