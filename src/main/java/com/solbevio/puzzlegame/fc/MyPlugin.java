/*
 * Static helpers that give other app code a storage-sync user ID, the ThinkingAnalytics distinct
 * ID and a way to pass a cloud-data version to MJSDK. The static context must be set before
 * getUSERID runs.
 */
package com.solbevio.puzzlegame.fc;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.calratec.sdk.base.MJSDK;
import com.facebook.analytics.bridge.h_2;

public class MyPlugin {

    public static Context context;
    
    static String getFirebaseStorageSyncUserID()
    {
        // A non-empty first ID is returned as is; otherwise a decoded prefix is joined to the
        // second ID.
        if(!h_2.getInstance().gFbUId().isEmpty()){
            return h_2.getInstance().gFbUId();
        }
        else{
            return StringDecryptor.decrypt("") + h_2.getInstance().gGgUId();

        }
    }

    public static void callGDPRBack() {
    }
    public static String getUSERID() {
        return ThinkingAnalyticsSDK.sharedInstance(context, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")).getDistinctId();
    }

    public static void setClouldDataVersion(long version)
    {
        MJSDK.sFiSLV(version);
    }

}
