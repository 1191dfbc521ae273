/*
 * Answers an install referrer connection. When setup finishes, it stores the referrer string or an
 * error marker on the h_2 singleton through setInstallReferrer. On disconnect, it writes a marker
 * directly, but only if nothing was stored yet.
 */
package com.facebook.analytics.bridge;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Install referrer answer for h_2.fetchInstallReferrer, kept the same way as startInstallReferrer
 * keeps it: the referrer on response 0, otherwise a marker.
 */
public class h_2$d implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public h_2$d(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        h_2 bridge = h_2.getInstance();
        // This check keeps a referrer stored by a finished setup from being overwritten by a later
        // disconnect.
        if (bridge.installReferrer == null) {
            bridge.installReferrer = "disconnected";
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is the install referrer client's OK response; any other code stores a fixed marker
        // instead of a referrer.
        if (responseCode == 0) {
            try {
                h_2.setInstallReferrer(h_2.getInstance(), client.getInstallReferrer().getInstallReferrer());
            } catch (RemoteException e) {
                h_2.setInstallReferrer(h_2.getInstance(), "RemoteException");
            }
        } else {
            h_2.setInstallReferrer(h_2.getInstance(), "InstallReferrerResponsenotok");
        }
    }
}
