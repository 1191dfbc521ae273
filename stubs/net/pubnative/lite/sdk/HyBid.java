// Stand-in for the HyBid (Verve) SDK: initialization keeps the app token; hands out the user data manager.
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    private static final UserDataManager USER_DATA_MANAGER = new UserDataManager();
    private static String appToken;
    private static boolean initialized;

    public static void initialize(String appToken, Application application) {
        HyBid.appToken = appToken;
        initialized = true;
    }

    public static UserDataManager getUserDataManager() {
        return USER_DATA_MANAGER;
    }
}
