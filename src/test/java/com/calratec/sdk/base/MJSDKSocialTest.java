/*
 * Tests MJSDK's Facebook and Google logins, sharing, mail and link intents, album image pick and
 * crop, the microphone permission and device info. Setup starts the SDK, registers callback ids on
 * Main, waits for the background init and runs the engine. Teardown logs out of Facebook and
 * restores login type 2. Screens the SDK opens are read from Robolectric's shadow of the activity,
 * and their results are handed back through MJSDK.oMJAR.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.unity3d.player.EngineMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MJSDKSocialTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = MJSDKStart.start(2);
        MJSDK.sbUCBFns(23, "Main", "OnFbLogin");
        MJSDK.sbUCBFns(24, "Main", "OnFbLoginFailed");
        MJSDK.sbUCBFns(25, "Main", "OnFbShare");
        MJSDK.sbUCBFns(65, "Main", "OnAlbum");
        MJSDK.sbUCBFns(75, "Main", "OnGgLogin");
        MJSDK.sbUCBFns(76, "Main", "OnGgLoginFailed");
        // Polls MJSDK.getIsInit for at most 50 engine runs of 100 ms before the tests begin.
        MJSDKStart.awaitInit(engine);
        engine.run(500);
    }

    @After
    public void end() {
        // the logins switch the cloud-save account type; other tests expect the default
        LoginManager.getInstance().logOut();
        MJSDK.setSnTe(2);
    }

    // The Google sign-in screen answers; the game's activity hands its result to MJSDK.oMJAR.
    private void answerGoogleSignIn(boolean backedOut) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (backedOut) {
            // A backed-out screen is answered with RESULT_CANCELED and no intent, without building
            // the sign-in activity.
            MJSDK.oMJAR(started.requestCode, Activity.RESULT_CANCELED, null);
        } else {
            SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
            MJSDK.oMJAR(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        engine.run(500);
    }

    @Test
    public void facebookLoginSucceedsAndKeepsTheUserId() throws Exception {
        // Both Facebook tests call MJLtFb before MJLgFb; the Google tests do the same with MJLtGg
        // and MJLgGg, with an engine run between them.
        MJSDK.MJLtFb();
        MJSDK.MJLgFb();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnFbLogin "));
        // The id kept after the login is checked only for being non-empty.
        assertFalse(MJSDK.gFbUId().isEmpty());
    }

    @Test
    public void cancelledFacebookLoginEndsInTheFailedCallback() throws Exception {
        MJSDK.MJLtFb();
        // Set before MJLgFb so that this login is the one cancelled.
        LoginManager.setNextLoginCancelled(true);
        MJSDK.MJLgFb();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnFbLoginFailed "));
        // iFAlL answers 0 after the cancelled login.
        assertEquals(0, MJSDK.iFAlL());
    }

    @Test
    public void facebookShareReportsSuccess() throws Exception {
        // Only the success callback is checked, as a prefix.
        MJSDK.MJSaFb("https://example.com/puzzle", "title", "text");
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnFbShare "));
    }

    @Test
    public void googleLoginSucceedsWithTheAccount() throws Exception {
        MJSDK.MJLtGg();
        engine.run(300);
        MJSDK.MJLgGg();
        answerGoogleSignIn(false);
        assertTrue(engine.all(), engine.sent("Main OnGgLogin "));
        assertFalse(MJSDK.gGgUId().isEmpty());
    }

    @Test
    public void cancelledGoogleLoginEndsInTheFailedCallback() throws Exception {
        MJSDK.MJLtGg();
        engine.run(300);
        MJSDK.MJLgGg();
        answerGoogleSignIn(true);
        assertTrue(engine.all(), engine.sent("Main OnGgLoginFailed "));
        // The trailing space matters: "Main OnGgLoginFailed " holds "Main OnGgLogin" but not "Main
        // OnGgLogin ", so only a success message would match.
        assertFalse(engine.sent("Main OnGgLogin "));
    }

    @Test
    public void shareMailAndLinksStartTheirIntents() throws Exception {
        // These four calls start their activities at once with no engine run, so each intent is
        // read right after its call.
        MJSDK.saAAU("Play with me", "", "app", "shot");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        MJSDK.sdMaU("help@example.com", "subject", "Support", "text");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address becomes a mailto: URI as the intent data.
        assertEquals("mailto:help@example.com", mail.getDataString());
        MJSDK.MJOnU("https://example.com/news");
        assertEquals("https://example.com/news", shadowOf(activity).getNextStartedActivity().getDataString());
        MJSDK.sRaAp("com.example.game", "Rate");
        // Rating opens a market: URI for the given package.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void pickedAndCroppedAlbumImageIsReported() throws Exception {
        // The pick is started for a result; its request code is passed back with a content URI as
        // the chosen image.
        MJSDK.sctFAm();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        MJSDK.oMJAR(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // the crop screen writes its square picture where it was asked to
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop request names its output file URI in the "output" extra; the test writes a 4 by
        // 4 PNG there before reporting the crop as done.
        Uri output = crop.intent.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MJSDK.oMJAR(crop.requestCode, Activity.RESULT_OK, null);
        engine.run(300);
        // The reported path is mycrop_image.png in the external cache dir, the file the output
        // extra pointed to.
        assertTrue(engine.all(), engine.sent("Main OnAlbum " + activity.getExternalCacheDir() + "/mycrop_image.png"));
    }

    @Test
    public void microphonePermissionIsAskedWhileMissingAndReportedOnceGranted() throws Exception {
        // 0 while the permission is not held, 1 once it is granted.
        assertEquals(0, MJSDK.MJIHMP());
        MJSDK.MJRqMP();
        // RECORD_AUDIO is expected at position 0 of the last request.
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        assertEquals(1, MJSDK.MJIHMP());
    }

    @Test
    public void deviceInfoAnswersTheVersionAndCopiesToTheClipboard() throws Exception {
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // Version name and code must match the package info, and GInPth must be the files dir
        // path.
        assertEquals(info.versionName, MJSDK.MJgVeN());
        assertEquals(info.versionCode, MJSDK.MJgVe());
        assertEquals(activity.getFilesDir().getPath(), MJSDK.GInPth());
        MJSDK.cpTCbd("invite-code-42");
        // The clipboard copy needs engine time; the reads above are answered at once.
        engine.run(300);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
