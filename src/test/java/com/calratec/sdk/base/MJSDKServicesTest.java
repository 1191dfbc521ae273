/*
 * Covers a purchase, a cloud-save check with no remote copy, and an impression URL request. Each
 * test starts from MJSDKStart.start with type 2. It then reads the engine messages sent to Main,
 * or, for the impression, waits on a local HTTP server for the request to arrive.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.login.LoginManager;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MJSDKServicesTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() {
        activity = MJSDKStart.start(2);
    }

    @Test
    public void purchaseOnTheBillingStandInEndsNotPaid() throws Exception {
        MJSDK.sbUCBFns(2, "Main", "OnPurchase");
        // Buys one gems100; the result reaches OnPurchase through callback id 2.
        MJSDK.MJpae("gems100", 1);
        engine.run(1000);
        // the product id, then 0: not paid (the separators are hidden strings)
        assertTrue(engine.all(), engine.sent("Main OnPurchase gems1000"));
    }

    @Test
    public void cloudSaveWithNoRemoteCopyAnswersNothingToDownload() throws Exception {
        MJSDK.sbUCBFns(61, "Main", "OnNeedDl");
        // Three seconds let the start finish before the login type is reset.
        engine.run(3000);
        // the cloud-save account follows the login type; another test may have changed it
        LoginManager.getInstance().logOut();
        MJSDK.setSnTe(2);
        File save = new File(activity.getFilesDir(), "save.dat");
        try (FileWriter w = new FileWriter(save)) {
            w.write("{\"level\":7}");
        }
        MJSDK.iNDlFiF("save.dat", save.getPath());
        engine.run(2000);
        // 3 is the answer when no remote copy exists; the Firebase test gets 1 when the server
        // copy is newer.
        assertTrue(engine.all(), engine.sent("Main OnNeedDl 3"));
    }

    @Test
    public void impressionUrlIsRequested() throws Exception {
        InetAddress here = InetAddress.getLoopbackAddress();
        // Port 0 lets the system choose a free port, read back from server.getAddress() below; the
        // loopback address keeps the request on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(here, 0), 0);
        CountDownLatch requested = new CountDownLatch(1);
        server.createContext("/impression", exchange -> {
            requested.countDown();
            // 204 with a length of -1 sends no body, then close ends the exchange.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            MJSDK.rqImU("http://" + here.getHostAddress() + ":" + server.getAddress().getPort() + "/impression");
            // Waits up to five seconds for the handler to count down; a false result fails the
            // test, and finally stops the server at once.
            assertTrue(requested.await(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
