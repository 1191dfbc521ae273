// Stand-in for the Play Install Referrer library: the connection succeeds and reports an organic install
// (referrer "utm_source=google-play&utm_medium=organic").
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports code 0 (OK) on the main looper without binding any service, whatever the Play Store
     * connection would give.
     */
    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInstallReferrerSetupFinished(0);
            }
        });
    }

    /**
     * Returns the fixed referrer even before startConnection, where the library's client throws
     * when not connected.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return new ReferrerDetails("utm_source=google-play&utm_medium=organic");
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
