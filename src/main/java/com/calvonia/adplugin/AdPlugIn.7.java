package com.calvonia.adplugin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.yandex.metrica.YandexMetrica;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class AdPlugIn {

    static Activity activity;

    private static boolean configLoaded;
    private static boolean firestoreEnabled;
    private static boolean bannerEnabled = true;
    private static boolean yandexEnabled = true;

    private static String userId;
    private static Map<String, Object> packageConfig;
    private static Map<String, Object> countConfig;
    private static Map<String, Object> firestoreData;
    private static Set<String> filterCountries;
    private static boolean advertisingIdReady = false;
    private static String cachedValue;

    public static CallType call_type;
    public static UnityCallback callbackinterfaceforunity;
    private static int interClickCount = 0;

    public static void YAMSetUserProfile(String data) {
        if(!yandexEnabled) return;
        try{
            com.yandex.metrica.profile.UserProfile.Builder profile_builder = com.yandex.metrica.profile.UserProfile.newBuilder();
            JSONObject obj = new JSONObject(data);
            for(Iterator<String> iter = obj.keys(); iter.hasNext();) {
                String key =  iter.next();
                Object value = obj.get(key);
                if(value instanceof String) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.d(key).a((String)value));
                } else if(value instanceof  Boolean) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.a(key).a((boolean)value));
                } else if(value instanceof Integer) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.c(key).a((int)value));
                } else if(value instanceof  Float) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.c(key).a((float)value));
                } else if(value instanceof Double) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.c(key).a((double)value));
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            com.yandex.metrica.profile.UserProfile profile = profile_builder.build();
            YandexMetrica.setUserProfileID(getDeviceUuid());
            YandexMetrica.reportUserProfile(profile);
        }catch(Exception e) {
            e.printStackTrace();
        }
        
    }

    private static void reportInstallStatus() {
        try {
            if (!firestoreEnabled) return;
            if (activity == null) return;
            if (packageConfig == null || packageConfig.size() <= 0) return;
            if (countConfig == null || countConfig.size() <= 0) return;
            if (firestoreData != null && firestoreData.size() <= 0) return;
            if (firestoreData == null) {
                firestoreData = new HashMap<>();
                List<String> vartime = new ArrayList<>();
                List<String> varappStatus = new ArrayList<>();
                List<String> varfirstopentime = new ArrayList<>();
                List<String> varfirstopenstatus = new ArrayList<>();
                List<String> mntList = (List<String>)packageConfig.get(StringDecoder.decode(""));

                String myPackageName = activity.getApplicationContext().getPackageName();
                for (String a : mntList) {
                    if (ifInstallSoftware(a) > 0) {
                        vartime.add("" + System.currentTimeMillis() / 1000);
                        varappStatus.add(StringDecoder.decode(""));
                    } else {
                        vartime.add(StringDecoder.decode(""));
                        varappStatus.add(StringDecoder.decode(""));
                    }

                    if (a.contentEquals(myPackageName)) {
                        varfirstopentime.add("" + System.currentTimeMillis() / 1000);
                        varfirstopenstatus.add("" + System.currentTimeMillis() / 1000);
                    } else {
                        varfirstopentime.add(StringDecoder.decode(""));
                        varfirstopenstatus.add(StringDecoder.decode(""));
                    }
                }
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), vartime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varappStatus));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopentime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopenstatus));
            } else {
                List<String> vartime = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varappStatus = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varfirstopentime = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varfirstopenstatus = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> mntList = (List<String>)packageConfig.get(StringDecoder.decode(""));
                String myPackageName = activity.getApplicationContext().getPackageName();
                int _i = -1;
                for (String a : mntList) {
                    _i++;
                    if (ifInstallSoftware(a) > 0) {
                        if (_i >= vartime.size()) {
                            vartime.add("" + System.currentTimeMillis() / 1000);
                        } else if (vartime.get(_i).isEmpty() || vartime.get(_i).contentEquals(StringDecoder.decode(""))) {
                            vartime.set(_i, "" + System.currentTimeMillis() / 1000);
                        }

                        if (_i >= varappStatus.size()) {
                            varappStatus.add(StringDecoder.decode(""));
                        } else {
                            varappStatus.set(_i, StringDecoder.decode(""));
                        }
                    } else {
                        if (_i >= vartime.size()) {
                            vartime.add(StringDecoder.decode(""));
                        }
                        if (_i >= varappStatus.size()) {
                            varappStatus.add(StringDecoder.decode(""));
                        } else {
                            varappStatus.set(_i, StringDecoder.decode(""));
                        }
                    }

                    if (a.contentEquals(myPackageName)) {
                        if (_i >= varfirstopentime.size()) {
                            varfirstopentime.add("" + System.currentTimeMillis() / 1000);
                        } else if (varfirstopentime.get(_i).isEmpty() || varfirstopentime.get(_i).contentEquals(StringDecoder.decode(""))) {
                            varfirstopentime.set(_i, "" + System.currentTimeMillis() / 1000);
                        }

                        if (_i >= varfirstopenstatus.size()) {
                            varfirstopenstatus.add("" + System.currentTimeMillis() / 1000);
                        } else {
                            varfirstopenstatus.set(_i, "" + System.currentTimeMillis() / 1000);
                        }
                    } else {
                        if (_i >= varfirstopentime.size()) {
                            varfirstopentime.add(StringDecoder.decode(""));
                        }
                        if (_i >= varfirstopenstatus.size()) {
                            varfirstopenstatus.add(StringDecoder.decode(""));
                        }
                    }
                }
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), vartime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varappStatus));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopentime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopenstatus));
            }
            writeFirestoreDocument(StringDecoder.decode(""), userId, firestoreData);
        } catch (Exception e) {

        }
    }

    private static void notifyAppWallClose() {
        if (call_type == CallType.NATIVE) {
            nativeAppWallClose();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onAppWallClose();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyFacebookSubmitScore() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookSubmitScoreSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookSubmitScoreSuccess();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyLocalVideoClose() {
        if (call_type == CallType.NATIVE) {
            nativeLocalVideoClose();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onLocalVideoClose();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void addDayCompleteLevel() {
        SharedPreferences sp = activity.getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        int completelevel = sp.getInt(StringDecoder.decode(""), 0) + 1;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StringDecoder.decode(""), completelevel);
        editor.apply();
        //使用TG
        if(5 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(10 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(20 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(35 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
            if(getIsUseT() &&AdManager.getInstance().shouldSendTenjinLevelEvent()) tenjinEvent(StringDecoder.decode(""));
        }else if(50 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(60 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(100 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }
        AdManager.getInstance().recordLevelEvent(3);
    }

    public static void addDayStartLevel() {
        AdManager.getInstance().recordLevelEvent(2);
    }

    public static void addFilterCountry(String country) {
        if (country.isEmpty()) return;
        String[] temp = country.split(StringDecoder.decode(""));
        for (int _i = 0; _i < temp.length; _i++) {
            filterCountries.add(temp[_i].trim().toUpperCase());
        }
    }

    public static void addInterClickAutoSend() {
        interClickCount++;
        SharedPreferences sp = activity.getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        int completelevel = sp.getInt(StringDecoder.decode(""), 0) + 1;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StringDecoder.decode(""), completelevel);
        editor.apply();

        if (2 == interClickCount) {
            interClickCount = 0;
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }

        if (7 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (12 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (25 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (35 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (50 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }
    }

    public static void addPushAd(String adid, int delaytimeinmills) {
        try{
            com.calvonia.adplugincore.AdManager.getInstance().showPromotion(adid, delaytimeinmills);
        }catch (Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

    }

}
