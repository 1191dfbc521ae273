/*
 * Gives game code one static entry point for ads, analytics, notifications, login, cloud files,
 * leaderboards and in-app purchase work. Nearly every method forwards its arguments unchanged to a
 * singleton (h_2, a_2, f_2, e_2, i_2, u_2, c_2, ar, rdm, GameCenter), and many ad and level calls
 * are handed to HandlerUtil.INSTANCE.postOnUi with zero delay instead of running on the caller's
 * thread. Shared state lives in public static fields: feature switches read through getters, the
 * current Activity, and the Unity and JS callback maps. setUnityListener and setJSListener must
 * run before the callback registration methods, because those methods quietly do nothing while
 * their map is still null. isAmaP gates every call that reaches i_2.
 */
package com.calratec.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import util.MessageBuilder;

import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.ar;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.f_2;
import com.facebook.analytics.bridge.h_2;
import com.facebook.analytics.bridge.i_2;
import com.facebook.analytics.bridge.rdm;
import com.facebook.analytics.bridge.u_2;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import ad.waterfall.DefaultConfigLoader;

import gamecenter.GameCenter;

import util.HandlerUtil;
import util.PreferenceStore;

/**
 * SDK入口
 */
public class MJSDK {
    /**
     * Only setIsInit changes this inside the class; initSDK does not set it, so it stays false
     * until some other code calls setIsInit(true).
     */
    public static boolean isInit = false;
    /**
     * Feature switches with built-in defaults. Each is public, so outside code can write it
     * directly as well as through its setter, and readers see whatever value is current when they
     * call the matching getter.
     */
    public static boolean isUseTg = true;
    public static boolean isUseAl = true;
    public static boolean isUseAbWp = true;
    public static boolean isUseIn = true;
    public static boolean isUsePps = false;
    public static boolean isUseAdHealth = false;
    public static boolean isUseAdHealthLineItem = false;
    public static boolean isUseUpArF = true;
    public static boolean isUseFa = true;
    public static boolean isUseFiC = true;
    public static boolean isUseFiCf = false;
    public static boolean isUseFiDB = false;
    public static boolean isUseFiS = true;
    public static boolean isUseFiFl = false;
    public static boolean isUseFiCdm = false;
    public static boolean isUseFiDBi = false;
    public static boolean isFiDbiDebugMode = false;
    public static boolean isUseOGRDg = true;
    public static boolean isUseOGRDgTM = false;
    public static boolean isUseF = true;
    public static boolean isUseTenjinRoas = true;
    public static boolean isSIAN = true;
    /**
     * Besides setIsDPWS, setDPSU also turns this on whenever a debug purchase URL is stored.
     */
    public static boolean isDPWS = false;
    public static boolean isUseFiA = true;
    public static boolean isUseFirebaseFirstOpenTime = false;
    public static boolean isTGSWLB = true;
    public static boolean isCdi = false;
    public static boolean isUseEVSS = false;
    public static boolean isOpenDebugTaMode = false;
    public static boolean isUseMjAct = true;
    public static boolean isUseRVHP = false;
    public static boolean isUseLV = false;
    public static boolean isArEt = false;
    public static boolean isUseT = false;
    public static boolean isUseYAM = false;

    /**
     * Read only through getIsTestRank and written only through setIsTestRank in this class.
     */
    public static boolean isTestRank = false;
    /**
     * Starts at 0 and changes only through setLocalMediationType or a direct write.
     */
    public static int localMediationType = 0;
    /**
     * Starts at 1; getGDPRType returns it and setGDPRType replaces it with no range check.
     */
    public static int gdprType = 1;
    /**
     * Returned unchanged by getFiTLS and replaced whole by setFiTLS.
     */
    public static String fiTls = "";
    /**
     * Paired with isDPWS: setDPSU writes this and sets isDPWS true in the same call.
     */
    public static String debugPurchaseUrl = "";
    /**
     * Set by setUnityListener; the class itself never reads it.
     */
    public static CallBackInterfaceForUnity callbackUnity;
    /**
     * Maps a method ID to its Unity target. It stays null until setUnityListener creates it, and
     * sbUCBFns keeps only the first entry for each ID.
     */
    public static Map<Integer, UnityCallbackMethodInfo> mapCallbackUnity;
    public static CallBackInterfaceForJS callbackJS;
    /**
     * Maps callback slots to JS callback strings. It stays null until setJSListener creates it;
     * every set...ForJS and setPurchaseCallback call does nothing while it is null. It is a plain
     * HashMap, so writes from several threads are not coordinated.
     */
    public static Map<String, String> mapCallbackJS;
    /**
     * Replaced by setExtListener; the class itself never reads it.
     */
    public static CallBackInterfaceExt callbackExt;
    /**
     * Set by initSDK and cleared by MJSDKOnAppExit; isZh reads it and answers false whenever it is
     * null.
     */
    public static Activity currentActivity;
    /**
     * Starts at 1 and is overwritten by the _type argument each time initSDK runs.
     */
    public static int callType = 1;
    /*通知 声音id*/
    public static int notifyAudio = -1;
    /*通知 图标id*/
    public static int notifyIcon = -1;
    /**
     * Has no getter or setter here, so it keeps its -1 default unless code writes the field
     * directly.
     */
    public static int notifySmallIcon = -1;
    /**
     * Starts at -1; setIsNeUr accepts any int and getIsNeUr returns it unchanged.
     */
    public static int isNeUr = -1;
    /**
     * Gates all i_2 calls: while it is 0 (the default) MJSDKOnResume, oMJAR and the i_2 wrappers
     * run, and any other value makes them skip i_2 without raising an error.
     */
    public static int isAmaP = 0;

    /**
     * Forwards the token to the ar singleton; the method returns nothing, so any result comes back
     * through that singleton's own paths.
     */
    public static void AMdPy(String _token) {
        ar.getInstance().AMdPy(_token);
    }

    public static void AUdSc(String _token, int _code) {
        ar.getInstance().AUdSc(_token, _code);
    }

    public static void CmRd() {
        ar.getInstance().CmRd();
    }

    /**
     * Calls the static HandlerUtil.runOnMainThread with zero delay, whereas EwLopTd goes through
     * the HandlerUtil.INSTANCE.postOnUi path.
     */
    public static void EoMtd(Runnable runnable) {
        HandlerUtil.runOnMainThread(runnable, 0L);
    }

    /**
     * 以AsyncTask的方式在线程池中执行
     */
    public static void EwAsTk(Runnable runnable) {
        // A null runnable is dropped with no log. Otherwise the task is handed to HandlerUtil's
        // executor, and this method returns before the runnable finishes.
        HandlerUtil handlerUtil = HandlerUtil.INSTANCE;
        if (runnable != null) {
            try {
                // A new RunnableTask is built on every call because an Android AsyncTask object
                // can be executed only once; reusing one would throw an IllegalStateException.
                new HandlerUtil.RunnableTask().executeOnExecutor(handlerUtil.executor, new Runnable[]{runnable});
            } catch (Exception e) {
                // An exception thrown while the task is being submitted is logged with its message
                // and printed, never rethrown. Exceptions raised later inside the runnable happen
                // on the executor's thread and are not caught by this block.
                LogUtil.logError(MessageBuilder.create(StringDecryptor.decrypt("")).append(e.getMessage())
                        .toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Same hand-off as the other postOnUi wrappers, but the caller supplies the runnable itself.
     */
    public static void EwLopTd(Runnable runnable) {
        HandlerUtil.INSTANCE.postOnUi(runnable, 0L);
    }

    /**
     * Unlike EwAsTk there is no null check or catch here; whatever runOnThreadPool does with a
     * null or rejected runnable reaches the caller.
     */
    public static void EwTdPl(Runnable runnable) {
        HandlerUtil.INSTANCE.runOnThreadPool(runnable);
    }

    public static void GATAR() {
        ar.getInstance().GATAR();
    }

    /**
     * Returns the string h_2 reports, with no caching, so each call asks h_2 again.
     */
    public static String GInPth() {
        return h_2.getInstance().GInPth();
    }

    public static void JAc(String _token) {
        ar.getInstance().JAc(_token);
    }

    public static void MJDZn() {
        h_2.getInstance().MJDZn();
    }

    public static void MJFB(String _key, String _value) {
        h_2.getInstance().MJFB(_key, _value);
    }

    public static void MJGTSe() {
        h_2.getInstance().MJGTSe();
    }

    public static void MJHaT() {
        h_2.getInstance().MJHaT();
    }

    /**
     * These int getters pass h_2's numbers straight through and do not map them to 1 or 0 the way
     * the boolean wrappers further down do.
     */
    public static int MJIHMP() {
        return h_2.getInstance().MJIHMP();
    }

    public static int MJINcaE() {
        return h_2.getInstance().MJINcaE();
    }

    public static int MJIPAG() {
        return h_2.getInstance().MJIPAG();
    }

    public static int MJIPCG() {
        return h_2.getInstance().MJIPCG();
    }

    public static int MJIPG(String _level) {
        return h_2.getInstance().MJIPG(_level);
    }

    public static void MJIg(String _content) {
        h_2.getInstance().MJIg(_content);
    }

    public static void MJIvFb(String _userID, String _invitedMsg) {
        h_2.getInstance().MJIvFb(_userID, _invitedMsg);
    }

    public static void MJLgFb() {
        h_2.getInstance().MJLgFb();
    }

    public static void MJLgFbWFd() {
        h_2.getInstance().MJLgFbWFd();
    }

    public static void MJLgGg() {
        h_2.getInstance().MJLgGg();
    }

    public static void MJLtFb() {
        h_2.getInstance().MJLtFb();
    }

    public static void MJLtGg() {
        h_2.getInstance().MJLtGg();
    }

    public static void MJOLk(String _link) {
        h_2.getInstance().MJOLk(_link);
    }

    public static void MJOnU(String _url) {
        h_2.getInstance().MJOnU(_url);
    }

    /**
     * The no-argument form goes through c_2's instance method MJOpSoAAp, while MJOpSoA calls the
     * static c_2.MJOpSo with a package name.
     */
    public static void MJOpSo() {
        c_2.getInstance().MJOpSoAAp();
    }

    public static void MJOpSoA(String _packageName) {
        c_2.MJOpSo(_packageName);
    }

    public static void MJRqAm() {
        h_2.getInstance().MJRqAm();
    }

    public static void MJRqCa() {
        h_2.getInstance().MJRqCa();
    }

    public static void MJRqES() {
        h_2.getInstance().MJRqES();
    }

    public static void MJRqMP() {
        h_2.getInstance().MJRqMP();
    }

    public static void MJRqP(String _permission) {
        h_2.getInstance().MJRqP(_permission);
    }

    /**
     * Teardown runs in a fixed order: h_2.onAppExit, then the ad layer, then h_2.nOAEt only when
     * gsLdLbS reports true. currentActivity is cleared last, so isZh returns false afterwards and
     * this class no longer holds the Activity.
     */
    public static void MJSDKOnAppExit() {
        h_2.getInstance().onAppExit();
        a_2.getInstance().onAdsDestroy();
        if (h_2.getInstance().gsLdLbS()) {
            h_2.nOAEt();
        }
        currentActivity = null;
    }

    /**
     * The starting false is always overwritten, so the answer is exactly what the ad layer
     * returns.
     */
    public static boolean MJSDKOnBackPressed() {
        boolean result = false;

        result = a_2.getInstance().onAdsBackPressed();

        return result;
    }

    public static void MJSDKOnNewIntent(Intent _it) {
        h_2.getInstance().oNIt(_it);
    }

    /**
     * Pause reaches h_2 before the ad layer; i_2 is not told about pauses here, although resume
     * reaches it.
     */
    public static void MJSDKOnPause() {
        h_2.getInstance().onPause();
        a_2.getInstance().onAdsPause();
    }

    /**
     * Resume reaches h_2 twice (onResume, then oGCRs) and then the ad layer. i_2 is reached last,
     * and only while isAmaP is 0.
     */
    public static void MJSDKOnResume() {
        h_2.getInstance().onResume();
        h_2.getInstance().oGCRs();
        a_2.getInstance().onAdsResume();
        if (getIsAmaP() == 0) {
            i_2.getInstance().onResume();
        }
    }

    public static void MJSFB(String _content) {
        h_2.getInstance().MJSFB(_content);
    }

    public static void MJSaFb(String _key, String _value, String _userId) {
        h_2.getInstance().MJSaFb(_key, _value, _userId);
    }

    /**
     * MJStNca passes one title and message, while MJStNcaN and MJStNcaWk pass arrays; MJStNcaWk
     * also passes a weekday. All the numbers reach h_2 unchanged.
     */
    public static void MJStNca(int _id, int _time, int _interval, int _type, String _title, String _message) {
        h_2.getInstance().MJStNca(_id, _time, _interval, _type, _title, _message);
    }

    public static void MJStNcaN(int _id, int _time, int _interval, int _type, String[] _titles, String[] _messages) {
        h_2.getInstance().MJStNcaN(_id, _time, _interval, _type, _titles, _messages);
    }

    public static void MJStNcaWk(int _id, int _time, int _interval, int _type, String[] _titles, String[] _messages, int _weekday) {
        h_2.getInstance().MJStNcaWk(_id, _time, _interval, _type, _titles, _messages, _weekday);
    }

    public static void MJTt(String _text) {
        h_2.getInstance().MJTt(_text);
    }

    /**
     * The time argument is a long passed through to h_2 unchanged.
     */
    public static void MJVba(long time) {
        h_2.getInstance().MJVba(time);
    }

    public static int MJgVe() {
        return h_2.getInstance().MJgVe();
    }

    public static String MJgVeN() {
        return h_2.getInstance().MJgVeN();
    }

    /**
     * Both MJpae and MJpaeS check isAmaP on every call, so changing it with setIsAmaP takes effect
     * on the next call.
     */
    public static void MJpae(String _token, int _val) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().MJpae(_token, _val);
        }
    }

    public static void MJpaeS(String _token, int _val, String _token2) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().MJpaeS(_token, _val, _token2);
        }
    }

    /**
     * The e_2 call is handed to postOnUi with zero delay instead of running on the caller's
     * thread; the method returns nothing either way.
     */
    public static void SPLl() {
        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                e_2.nSPLl();
            }
        }, 0);
    }

    /**
     * These event and user-property wrappers call static e_2 methods directly, with no thread
     * hand-off.
     */
    public static void TGE(String _eventName, String _properties) {
        e_2.TGEwNN(_eventName, _properties);
    }

    public static void URdm(String _code) {
        rdm.getInstance().URdm(_code);
    }

    public static void YAMAUP(String advKey) {
        e_2.YAMAUP(advKey);
    }

    public static void YAME(String advKey, String extraKey) {
        e_2.YAME(advKey, extraKey);
    }

    public static void YAMSUP(String _key) {
        e_2.YAMSUP(_key);
    }

    /**
     * aDClLl and aDStLl use the same zero-delay postOnUi hand-off as SPLl.
     */
    public static void aDClLl() {
        HandlerUtil.INSTANCE.postOnUi(new Runnable() {
            public void run() {
                e_2.aDClLl();
            }
        }, 0);
    }

    public static void aDStLl() {
        HandlerUtil.INSTANCE.postOnUi(new Runnable() {
            public void run() {
                e_2.aDStLl();
            }
        }, 0);
    }

    public static void addESC(String _event) {
        h_2.getInstance().addESC(_event);
    }

    /**
     * The outer key selects a network and the inner map holds that network's settings. The nested
     * map is passed to a_2 as is, not copied.
     */
    public static void addMopubAdnetwork(Map<String, Map<String, String>> _networks) {
        a_2.getInstance().addMopubAdnetwork(_networks);
    }

    public static void addTGUP(String jsonStr) {
        e_2.addTGUP(jsonStr);
    }

    public static void cAPDg() {
        h_2.getInstance().cAPDg();
    }

    public static void cFFATSDC(String _key, String _value) {
        h_2.getInstance().cFFATSDC(_key, _value);
    }

    public static void ccANca() {
        h_2.getInstance().ccANca();
    }

    public static void ccNcaBI(int _id) {
        h_2.getInstance().ccNcaBI(_id);
    }

    public static int clDlFiF() {
        return f_2.getInstance().clDlFiF();
    }

    /**
     * _a is final so the anonymous Runnable can capture it; the static h_2.coCPL receives the
     * value as it was when coCPL was called.
     */
    public static void coCPL(final int _a) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                h_2.coCPL(_a);
            }
        }, 0);
    }

    public static void cpTCbd(String _msg) {
        h_2.getInstance().cpTCbd(_msg);
    }

    /**
     * Releases the shared PreferenceStore singleton; code that later calls
     * PreferenceStore.getInstance() depends on how that class handles a released state.
     */
    public static void crAlDt() {
        PreferenceStore.getInstance().release();
    }

    /**
     * The array-based dcNCP and the string-based dcNCPFJS both skip i_2 entirely unless isAmaP is
     * 0.
     */
    public static void dcNCP(String[] _arr, int type) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().dcNCP(_arr, type);
        }
    }

    public static void dcNCPFJS(String paramArrStr) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().dcNCPFJS(paramArrStr);
        }
    }

    public static void deFiFe(String _url, String _path) {
        f_2.getInstance().deFiFe(_url, _path);
    }

    /**
     * dlFiF and fDlFiF take a callback name, whereas iNDlFiF and the upload variant ulFiEF take
     * none. All of them pass the paths to f_2 unchanged.
     */
    public static void dlFiF(String _remotePath, String _localPath, String _callback) {
        f_2.getInstance().dlFiF(_remotePath, _localPath, _callback);
    }

    public static void fDlFiF(String _remotePath, String _localPath, String _callback) {
        f_2.getInstance().fDlFiF(_remotePath, _localPath, _callback);
    }

    public static void fE(String _event) {
        e_2.fE(_event);
    }

    public static void fUlFiF(String _localPath, String _remotePath, String _callback) {
        f_2.getInstance().fUlFiF(_localPath, _remotePath, _callback);
    }

    public static void fiE(String _event) {
        e_2.fiE(_event);
    }

    public static void fiEBt(String _token, String _value) {
        e_2.fiEBt(_token, _value);
    }

    /**
     * Uses e_2's singleton instance, whereas fiEBt with the same parameters calls a static e_2
     * method.
     */
    public static void fiEBtOd(String _token, String _value) {
        e_2.getInstance().fiEBtOd(_token, _value);
    }

    /**
     * Maps onto the two-argument overload of e_2.fiE, while fiE with one argument uses the
     * one-argument overload.
     */
    public static void fiEV(String _token, String _value) {
        e_2.fiE(_token, _value);
    }

    public static void fiSUP(String _key, String _value) {
        e_2.fiSUP(_key, _value);
    }

    /**
     * gAPI, gAPIFJS, gAPIN and gAPINFJS all share the isAmaP gate; the N forms also pass a message
     * array or string, and gAPIN passes a timeout.
     */
    public static void gAPI(String[] _arr, int type) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().gAPI(_arr, type);
        }
    }

    public static void gAPIFJS(String paramArrStr) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().gAPIFJS(paramArrStr);
        }
    }

    public static void gAPIN(String[] _arr, int type, String[] _msgArr, int timeOut) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().gAPIN(_arr, type, _msgArr, timeOut);
        }
    }

    public static void gAPINFJS(String paramArrStr, String _msg) {
        if (getIsAmaP() == 0) {
            i_2.getInstance().gAPINFJS(paramArrStr, _msg);
        }
    }

    public static int gBHPx() {
        return a_2.getInstance().gBHPx();
    }

    public static int gBHPxHP() {
        return a_2.getInstance().gBHPxHP();
    }

    public static String gCnCd() {
        return h_2.getInstance().gCnCd();
    }

    /**
     * Static f_2 call, unlike most f_2 wrappers, which go through getInstance.
     */
    public static String gDID() {
        return f_2.gDID();
    }

    public static String gElBd() {
        return h_2.getInstance().gElBd();
    }

    public static String gEtDeTeSFRV() {
        return h_2.gEtDeTeSFRV();
    }

    public static void gFBUGFd() {
        h_2.getInstance().gFBUGFd();
    }

    public static void gFbFdIg(String _fbId) {
        h_2.getInstance().gFbFdIg(_fbId);
    }

    public static String gFbUId() {
        return h_2.getInstance().gFbUId();
    }

    public static String gFbUNa() {
        return h_2.getInstance().gFbUNa();
    }

    public static String gFiTGId() {
        return f_2.getInstance().gFiTGId();
    }

    public static String gFiTTId() {
        return f_2.getInstance().gFiTTId();
    }

    public static String gFiTV1(int _index) {
        return f_2.getInstance().gFiTV1(_index);
    }

    public static String gFiTV2(int _index) {
        return f_2.getInstance().gFiTV2(_index);
    }

    /**
     * Returns nothing; the score fetched by GameCenter has to come back through GameCenter's own
     * paths, not from this method.
     */
    public static void gGCPCSc(String _leaderboardTable) {
        GameCenter.getInstance().fetchPlayerScore(_leaderboardTable);
    }

    public static void gGCTSc(String _leaderboardTable) {
        GameCenter.getInstance().fetchTopScore(_leaderboardTable);
    }

    public static String gGgUId() {
        return h_2.getInstance().gGgUId();
    }

    public static String gGgUNa() {
        return h_2.getInstance().gGgUNa();
    }

    public static int gIGROK() {
        return h_2.getInstance().gIGROK();
    }

    public static int gIbVe() {
        return f_2.getInstance().gIbVe();
    }

    /**
     * gLFi uses the same zero-delay postOnUi hand-off as the other level-related e_2 calls.
     */
    public static void gLFi() {
        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                e_2.gLFi();
            }
        }, 0);
    }

    /**
     * The u_2 leaderboard wrappers pass the caller's arrays by reference, not as copies.
     */
    public static void gMJFLBd(String[] _arr, int _type, String[] _ids) {
        u_2.getInstance().gMJFLBd(_arr, _type, _ids);
    }

    public static void gMJGLBd(String[] _arr, int _type) {
        u_2.getInstance().gMJGLBd(_arr, _type);
    }

    public static void gMJLLBd(String[] _arr, int _type) {
        u_2.getInstance().gMJLLBd(_arr, _type);
    }

    public static void gOVs(String[] _arr) {
        u_2.getInstance().gOVs(_arr);
    }

    public static void gPySc(String _type) {
        GameCenter.getInstance().fetchPayScore(_type);
    }

    public static void gcahLP() {
        h_2.getInstance().gcahLP();
    }

    /**
     * The getters from here on return the static fields as they currently stand, so a value
     * written directly to a public field shows up here too.
     */
    public static String getDPSU() {
        return debugPurchaseUrl;
    }

    /**
     * getFiCL and getFiCS are static f_2 lookups keyed by _key, returning a long and a String.
     */
    public static long getFiCL(String _key) {
        return f_2.getFiCL(_key);
    }

    public static String getFiCS(String _key) {
        return f_2.getFiCS(_key);
    }

    public static String getFiTLS() {
        return fiTls;
    }

    public static int getGDPRType() {
        return gdprType;
    }

    /**
     * The i_2 gates call this getter instead of reading isAmaP directly, so both paths see the
     * same value.
     */
    public static int getIsAmaP() {
        return isAmaP;
    }

    public static boolean getIsArEt() {
        return isArEt;
    }

    public static boolean getIsCDI() {
        return isCdi;
    }

    public static boolean getIsDPWS() {
        return isDPWS;
    }

    public static boolean getIsFiDBIDebugMode() {
        return isFiDbiDebugMode;
    }

    public static boolean getIsInit() {
        return isInit;
    }

    public static int getIsNeUr() {
        return isNeUr;
    }

    public static boolean getIsOpenDebugTaMode() {
        return isOpenDebugTaMode;
    }

    public static boolean getIsSIAN() {
        return isSIAN;
    }

    public static boolean getIsTGSWLB() {
        return isTGSWLB;
    }

    public static boolean getIsTestRank() {
        return isTestRank;
    }

    public static boolean getIsUseAL() {
        return isUseAl;
    }

    public static boolean getIsUseAbWp() {
        return isUseAbWp;
    }

    public static boolean getIsUseAdHealth() {
        return isUseAdHealth;
    }

    public static boolean getIsUseAdHealthLineItem() {
        return isUseAdHealthLineItem;
    }

    public static boolean getIsUseEVSS() {
        return isUseEVSS;
    }

    public static boolean getIsUseF() {
        return isUseF;
    }

    public static boolean getIsUseFa() {
        return isUseFa;
    }

    public static boolean getIsUseFiA() {
        return isUseFiA;
    }

    public static boolean getIsUseFiC() {
        return isUseFiC;
    }

    public static boolean getIsUseFiCDM() {
        return isUseFiCdm;
    }

    public static boolean getIsUseFiCF() {
        return isUseFiCf;
    }

    public static boolean getIsUseFiDB() {
        return isUseFiDB;
    }

    public static boolean getIsUseFiDBI() {
        return isUseFiDBi;
    }

    public static boolean getIsUseFiFL() {
        return isUseFiFl;
    }

    public static boolean getIsUseFiS() {
        return isUseFiS;
    }

    public static boolean getIsUseFirebaseFirstOpenTime() {
        return isUseFirebaseFirstOpenTime;
    }

    public static boolean getIsUseIn() {
        return isUseIn;
    }

    public static boolean getIsUseLV() {
        return isUseLV;
    }

    public static boolean getIsUseMJAct() {
        return isUseMjAct;
    }

    public static boolean getIsUseOGRDg() {
        return isUseOGRDg;
    }

    public static boolean getIsUseOGRDgTM() {
        return isUseOGRDgTM;
    }

    public static boolean getIsUsePPS() {
        return isUsePps;
    }

    public static boolean getIsUseRVHP() {
        return isUseRVHP;
    }

    public static boolean getIsUseTG() {
        return isUseTg;
    }

    public static boolean getIsUseTenjinRoas() {
        return isUseTenjinRoas;
    }

    public static boolean getIsUseUpArF() {
        return isUseUpArF;
    }

    public static int getLocalMediationType() {
        return localMediationType;
    }

    public static int getNotifyIcon() {
        return notifyIcon;
    }

    public static long getNtUTS() {
        return h_2.getNtUTS();
    }

    public static long getRNtUTS() {
        return h_2.getRNtUTS();
    }

    /**
     * Decrypts again on every call; the result is not cached in a field.
     */
    public static String getSDKVersion() {
        return StringDecryptor.decrypt("");
    }

    public static String gtALLua() {
        return h_2.getInstance().gtALLua();
    }

    public static long gtAMy() {
        return h_2.getInstance().gtAMy();
    }

    public static String gtFiDBD(String _path) {
        return f_2.getInstance().gtFiDBD(_path);
    }

    public static void gtFiIbU(String _key, String _callback) {
        f_2.getInstance().gtFiIbU(_key, _callback);
    }

    public static void gtFiIbV(String _key) {
        f_2.getInstance().gtFiIbV(_key);
    }

    public static void gtFiMD(String _path, String _key, String _callback) {
        f_2.getInstance().gtFiMD(_path, _key, _callback);
    }

    public static String gtFiRkI() {
        return f_2.getInstance().gtFiRkI();
    }

    public static void gtFiS(String _key) {
        f_2.getInstance().gtFiS(_key);
    }

    public static void gtFiSBFBUI(String _key, String _userId) {
        f_2.getInstance().gtFiSBFBUI(_key, _userId);
    }

    public static String gtLLua() {
        return h_2.getInstance().gtLLua();
    }

    /**
     * Reads a static h_2 method, whereas the matching setter stTGDID writes through e_2's
     * instance.
     */
    public static String gtTGDID() {
        return h_2.tgMDID();
    }

    public static long gtTMy() {
        return h_2.getInstance().gtTMy();
    }

    /**
     * hARNA hides without an index and hARNAI hides by index; both forward to a_2 at once, with no
     * UI hand-off.
     */
    public static void hARNA() {
        a_2.getInstance().hARNA();
    }

    public static void hARNAI(int _index) {
        a_2.getInstance().hARNAI(_index);
    }

    public static void hNA() {
        a_2.getInstance().hNA();
    }

    public static void hdB() {
        a_2.getInstance().hdB();
    }

    public static void heVPEil(String _evilPlan) {
        h_2.getInstance().heVPEil(_evilPlan);
    }

    /**
     * All parameters are final so the anonymous Runnable can capture them, and the a_2 call is
     * handed to postOnUi with zero delay instead of running on the caller's thread.
     */
    public static void iAzn(final String key, final String positionId, final String positionKey) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iAzn(key, positionId, positionKey);
            }
        }, 0);
    }

    public static void iAznTM(final String key, final String positionId, final String positionKey) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iAznTM(key, positionId, positionKey);
            }
        }, 0);
    }

    /**
     * Adds an ad key and advertiser to the iAzn arguments; the TM variants use the same hand-off
     * and call a_2's TM method.
     */
    public static void iAznVo(final String key, final String positionId, final String adKey, final String advertiser) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iAznVo(key, positionId, adKey, advertiser);
            }
        }, 0);
    }

    public static void iAznVoTM(final String key, final String positionId, final String adKey, final String advertiser) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iAznVoTM(key, positionId, adKey, advertiser);
            }
        }, 0);
    }

    /**
     * The caller's array is captured by reference, not copied, so a_2.iB sees its contents as they
     * are when the posted task runs.
     */
    public static void iB(final String[] _arr, int _index, final int _position, final int _offset) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iB(_arr, _position, _offset);
            }
        }, 0);
    }

    /**
     * The JS variants take one parameter string instead of an array and use the same postOnUi
     * hand-off.
     */
    public static void iBJS(final String paramArrStr, final int _position, final int _offset) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iBJS(paramArrStr, _position, _offset);
            }
        }, 0);
    }

    public static void iBNav(final String[] _arr, int _index, final int _position, final int _offset) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iBNav(_arr, _position, _offset);
            }
        }, 0);
    }

    public static void iBNavJS(final String paramArrStr, final int _position, final int _offset) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iBNavJS(paramArrStr, _position, _offset);
            }
        }, 0);
    }

    /**
     * Turns a_2's boolean into an int, 1 for true and 0 for false; the other iCS... methods follow
     * the same pattern.
     */
    public static int iCSIG() {
        return a_2.getInstance().iCSIG("") ? 1 : 0;
    }

    public static int iCSIGI(int _i) {

        boolean result = false;
        result = a_2.getInstance().iCSIGI("", _i);

        return result ? 1 : 0;
    }

    /**
     * iCSISG returns a Boolean object that is unboxed with booleanValue, so a null reply from a_2
     * would throw NullPointerException here instead of giving 0.
     */
    public static int iCSISG() {

        boolean result = false;
        result = a_2.getInstance().iCSISG().booleanValue();

        return result ? 1 : 0;
    }

    public static int iCSISGI(int _i) {

        boolean result = false;
        result = a_2.getInstance().iCSISGI(_i).booleanValue();

        return result ? 1 : 0;
    }

    public static int iCSIWA() {
        return a_2.getInstance().iCSIWA() ? 1 : 0;
    }

    public static int iCSIWAI(int _i) {
        return a_2.getInstance().iCSIWAI(_i) ? 1 : 0;
    }

    /**
     * The false it starts with is always overwritten; the answer is a_2.iCSRVG mapped to 1 or 0.
     */
    public static int iCSRVG() {

        boolean result = false;
        result = a_2.getInstance().iCSRVG();

        return result ? 1 : 0;
    }

    /**
     * Unboxed like iCSISG, so a null Boolean from a_2 throws instead of giving 0.
     */
    public static int iCSRVSG() {

        boolean result = false;
        result = a_2.getInstance().iCSRVSG().booleanValue();

        return result ? 1 : 0;
    }

    public static int iCSRVWA() {
        return a_2.getInstance().iCSRVWA() ? 1 : 0;
    }

    public static int iFAlL() {
        return h_2.getInstance().iFAlL();
    }

    public static int iGgAlL() {
        return h_2.getInstance().iGgAlL();
    }

    /**
     * Every interstitial and rewarded-video request below captures its arguments as final and
     * hands the a_2 call to postOnUi with zero delay.
     */
    public static void iIG(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIG(key);
            }
        }, 0);
    }

    public static void iIGFJS(final String key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIGFJS(key);
            }
        }, 0);
    }

    public static void iISG(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iISG(key);
            }
        }, 0);
    }

    public static void iIWA(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIWA(key);
            }
        }, 0);
    }

    public static void iIWAFJS(final String key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIWAFJS(key);
            }
        }, 0);
    }

    /**
     * The two arrays and num reach a_2 unchanged; any link between num and the array lengths is
     * left to a_2.
     */
    public static void iIWP(final String[] playmentID, final String[] artemisName, final int num) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIWP(playmentID, artemisName, num);
            }
        }, 0);
    }

    public static void iIWPFJS(final String playmentID, final String artemisName) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iIWPFJS(playmentID, artemisName);
            }
        }, 0);
    }

    /**
     * Static c_2 check for a package name, mapped to 1 when true and 0 when false.
     */
    public static int iIlS(String _packageName) {
        return c_2.iIlS(_packageName) ? 1 : 0;
    }

    public static int iIneX() {
        return c_2.getInstance().iIneX() ? 1 : 0;
    }

    /**
     * The width in dp and the float ratio pass through unchanged; the native ad call is handed to
     * postOnUi like the interstitial requests.
     */
    public static void iNA(final String _name, final int showTimes, final int widthDp, final float _ratio) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iNA(_name, showTimes, widthDp, _ratio);
            }
        }, 0);
    }

    public static int iNACS() {
        return a_2.getInstance().iNACS();
    }

    public static int iNCn() {
        return c_2.iNCn();
    }

    public static void iNDlFiF(String _remotePath, String _localPath) {
        f_2.getInstance().iNDlFiF(_remotePath, _localPath);
    }

    /**
     * Rewarded-video requests follow the same pattern: arrays captured by reference, and the a_2
     * call handed to postOnUi.
     */
    public static void iRVG(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVG(key);
            }
        }, 0);
    }

    public static void iRVGFJS(final String key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVGFJS(key);
            }
        }, 0);
    }

    public static void iRVSG(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVSG(key);
            }
        }, 0);
    }

    public static void iRVWA(final String[] key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVWA(key);
            }
        }, 0);
    }

    public static void iRVWAFJS(final String key) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVWAFJS(key);
            }
        }, 0);
    }

    public static void iRVWP(final String[] playmentID, final String[] artemisName, final int num) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVWP(playmentID, artemisName, num);
            }
        }, 0);
    }

    public static void iRVWPFJS(final String playmentID, final String artemisName) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                a_2.getInstance().iRVWPFJS(playmentID, artemisName);
            }
        }, 0);
    }

    /**
     * Boolean from h_2 mapped to 1 or 0.
     */
    public static int iScLV() {
        return h_2.getInstance().iScLV() ? 1 : 0;
    }

    /**
     * 调用SDK初始化接口
     */
    public static void initSDK(Activity _a, int _type, String _deviceID, String _adPlatFormID) {
        // currentActivity and callType are stored before h_2.ia runs, so ia and anything it starts
        // can already read them. isInit is not changed here.
        currentActivity = _a;
        callType = _type;
        // _deviceID is passed as both the second and the third argument of ia.
        h_2.getInstance().ia("", _deviceID, _deviceID, "", _adPlatFormID);
    }

    public static int isGDPRRegion() {
        return a_2.getInstance().isGDPRRegion() ? 1 : 0;
    }

    public static int isPad() {
        return c_2.getInstance().isPad() ? 1 : 0;
    }

    public static int isRVHP() {
        return a_2.nisRVHP() ? 1 : 0;
    }

    public static int isTestTmp() {
        return h_2.getInstance().isTestTmp();
    }

    /**
     * Returns false when no Activity is stored, for example before initSDK or after
     * MJSDKOnAppExit.
     */
    public static boolean isZh() {
        Context context = currentActivity;
        if (context == null) {
            return false;
        }
        // Reads the language of the application context's configured locale and returns true only
        // when it ends with the string StringDecryptor returns.
        if (context.getApplicationContext().getResources().getConfiguration().locale.getLanguage()
                .endsWith(StringDecryptor.decrypt(""))) {
            return true;
        }
        return false;
    }

    public static void itLlV(String _InternalLuaVersion, int updateMode, int conditionType) {
        h_2.getInstance().itLlV(_InternalLuaVersion, updateMode, conditionType);
    }

    /**
     * Login and logout calls go to e_2's instance directly, with no UI hand-off.
     */
    public static void lgiMjTG(String loginId) {

        e_2.getInstance().lgiMjTG(loginId);
    }

    public static void lgoMjTG() {

        e_2.getInstance().lgoMjTG();
    }

    public static void mlWA(String tag, String key, String type, String params) {

        h_2.getInstance().mlWA(tag, key, type, params);
    }

    public static void mlWMA(String tag, String key, String type, String[] paramsArr) {

        h_2.getInstance().mlWMA(tag, key, type, paramsArr);
    }

    /**
     * The level number is captured as final and e_2.nFhLl is handed to postOnUi; nStLl below does
     * the same for e_2.nStLl.
     */
    public static void nFhLl(final int _level) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                e_2.nFhLl(_level);
            }
        }, 0);
    }

    public static void nStLl(final int _level) {

        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                e_2.nStLl(_level);
            }
        }, 0);
    }

    public static void oGCSa() {
        h_2.getInstance().oGCSa();
    }

    public static void oGCSp() {
        h_2.getInstance().oGCSp();
    }

    /**
     * Activity results go to h_2 twice, first oMJAR and then oGCAR, with the same three values,
     * and then to i_2 only while isAmaP is 0.
     */
    public static void oMJAR(int requestCode, int resultCode, Intent data) {
        h_2.getInstance().oMJAR(requestCode, resultCode, data);
        h_2.getInstance().oGCAR(requestCode, resultCode, data);
        if (getIsAmaP() == 0) {
            i_2.getInstance().oIAAR(requestCode, resultCode, data);
        }
    }

    /**
     * Permission results reach h_2 only; i_2 is not told about them here.
     */
    public static void oMJRPR(int requestCode, String[] permissions, int[] grantResults) {
        h_2.getInstance().oMJRPR(requestCode, permissions, grantResults);
    }

    public static void onLowMemory() {
        h_2.getInstance().onLowMemory();
    }

    /**
     * Returns h_2's int result unchanged.
     */
    public static int reF(String _key, String _value) {
        return h_2.getInstance().reF(_key, _value);
    }

    public static void rfNTm() {
        h_2.getInstance().rfNTm();
    }

    /**
     * The rhPmt and trPmt methods pass a raw object string to a_2; whatever parsing the string
     * needs happens there.
     */
    public static void rhPmtBr(String objStr) {
        a_2.getInstance().rhPmtBr(objStr);
    }

    public static void rhPmtIl(String objStr) {
        a_2.getInstance().rhPmtIl(objStr);
    }

    public static void rhPmtReo(String objStr) {
        a_2.getInstance().rhPmtReo(objStr);
    }

    public static void rqImU(String _url) {
        h_2.getInstance().rqImU(_url);
    }

    public static void rqPshPs() {
        h_2.getInstance().rqPshPs();
    }

    public static void rtAm(String _key) {
        h_2.getInstance().rtAm(_key);
    }

    public static void rtAmI(String _key, int _index) {
        h_2.getInstance().rtAmI(_key, _index);
    }

    public static void rvB() {
        a_2.getInstance().rvB();
    }

    public static void sFiRpDC() {
        f_2.getInstance().sFiRpDC();
    }

    public static void sFiSLV(long _value) {
        f_2.getInstance().sFiSLV(_value);
    }

    public static void sGRRlt(int _result) {
        h_2.getInstance().sGRRlt(_result);
    }

    public static void sIgTPhAm(String _path) {
        h_2.getInstance().sIgTPhAm(_path);
    }

    public static void sLdVT(String _type) {
        a_2.getInstance().sLdVT(_type);
    }

    public static void sMJLBSs(int _state) {
        u_2.getInstance().sMJLBSs(_state);
    }

    public static void sNA() {
        a_2.getInstance().sNA();
    }

    /**
     * Static u_2 call with a JSON string, whereas the other u_2 wrappers go through getInstance.
     */
    public static void sOVs(String jsonStr) {
        u_2.sOVs(jsonStr);
    }

    public static void sRaAp(String _userId, String _slot) {
        h_2.getInstance().sRaAp(_userId, _slot);
    }

    public static void sRaApN() {
        h_2.getInstance().sRaApN();
    }

    /**
     * saA and the saAAU, saAF, saAI and saAT variants pass their four strings to h_2 in the order
     * given.
     */
    public static void saA(String adid, String campaign_id, String ad_id, String json) {
        h_2.getInstance().saA(adid, campaign_id, ad_id, json);
    }

    public static void saAAU(String _ADID, String _campaignID, String _callbackID, String _jsonStr) {
        h_2.getInstance().saAAU(_ADID, _campaignID, _callbackID, _jsonStr);
    }

    public static void saAF(String _ADID, String _campaignID, String _callbackID, String _jsonStr) {
        h_2.getInstance().saAF(_ADID, _campaignID, _callbackID, _jsonStr);
    }

    public static void saAI(String _ADID, String _campaignID, String _callbackID, String _jsonStr) {
        h_2.getInstance().saAI(_ADID, _campaignID, _callbackID, _jsonStr);
    }

    public static void saAT(String _ADID, String _campaignID, String _callbackID, String _jsonStr) {
        h_2.getInstance().saAT(_ADID, _campaignID, _callbackID, _jsonStr);
    }

    /**
     * saAp uses the zero-delay postOnUi hand-off like the other e_2 level calls.
     */
    public static void saAp() {
        HandlerUtil.INSTANCE.postOnUi(new Runnable() {

            @Override
            public void run() {
                e_2.saAp();
            }
        }, 0);
    }

    public static void sbScTC(int _type, String _content) {
        h_2.getInstance().sbScTC(_type, _content);
    }

    /**
     * Registers where a Unity callback for methodID should go. It needs setUnityListener to have
     * created the map first; until then each call only logs an error.
     */
    public static void sbUCBFns(int methodID, String gameObjectValue, String motHoldValue) {

        if (mapCallbackUnity == null) {
            LogUtil.logError(StringDecryptor.decrypt(""));
            return;
        }

        // The first registration for an ID wins: registering ID 3 for object A and then again for
        // object B logs an error and keeps A.
        if (mapCallbackUnity.get(methodID) != null) {
            LogUtil.logError(StringDecryptor.decrypt(""));
            return;
        }

        // The methodID int is autoboxed as the map key, and the three fields are copied into a new
        // info object that is stored under that key.
        UnityCallbackMethodInfo newInfo = new UnityCallbackMethodInfo();
        newInfo.methodID = methodID;
        newInfo.gameobjectName = gameObjectValue;
        newInfo.motholdName = motHoldValue;
        mapCallbackUnity.put(methodID, newInfo);
    }

    public static void sctFAm() {
        h_2.getInstance().sctFAm();
    }

    public static void sdMaU(String _address, String _subject, String _content, String _extra) {
        h_2.getInstance().sdMaU(_address, _subject, _content, _extra);
    }

    public static String sdSCPL() {
        return h_2.sdSCPL();
    }

    public static int sdShArDg() {
        return h_2.getInstance().sdShArDg();
    }

    /**
     * Each callback goes under its own key. The puts are skipped without an error while
     * mapCallbackJS is null, so setJSListener must come first. A later call replaces the earlier
     * values.
     */
    public static void setAdShowAndHideCallBackForJS(String _onShow, String _onHide, String _onFailed) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onShow);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onHide);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onFailed);
        }
    }

    /**
     * Same null-guarded pattern as above; one string is stored per call, replacing any previous
     * value.
     */
    public static void setBannerClickCallBackForJS(String _callback) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _callback);
        }
    }

    public static void setBannerFailedCallBackForJS(String _callback) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _callback);
        }
    }

    public static void setBannerShowCallBackForJS(String _callback) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _callback);
        }
    }

    /**
     * Turns isDPWS on as well as storing the URL. A later setIsDPWS(false) clears the flag but
     * leaves the URL in place.
     */
    public static void setDPSU(String debugPurchaseUrl) {
        MJSDK.debugPurchaseUrl = debugPurchaseUrl;
        isDPWS = true;
    }

    /**
     * Replaces any previous listener; passing null clears it.
     */
    public static void setExtListener(CallBackInterfaceExt callbackExt) {
        MJSDK.callbackExt = callbackExt;
    }

    public static void setFhNAIn(long _interval) {
        a_2.getInstance().setFhNAIn(_interval);
    }

    public static void setFiCE(long _expiration) {
        f_2.getInstance().setFiCE(_expiration);
    }

    public static void setFiTLS(String _fis) {
        fiTls = _fis;
    }

    public static void setGDPRType(int _type) {
        gdprType = _type;
    }

    /**
     * The JS callback setters from here on follow the same null-guarded put pattern and do nothing
     * before setJSListener has run.
     */
    public static void setGetGameCenterScoresForJS(String _callback) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _callback);
        }
    }

    public static void setIncentivizedVedioCallBackForJS(String _onSuccess, String _onFailed) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onSuccess);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onFailed);
        }
    }

    public static void setInfoboxCallbackForJS(String _onShow, String _onClick, String _onClose) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onShow);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onClick);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onClose);
        }
    }

    /**
     * Any nonzero value disables every i_2 call in this class from the next call onward.
     */
    public static void setIsAmaP(int _value) {
        isAmaP = _value;
    }

    public static void setIsArEt(boolean _is) {
        isArEt = _is;
    }

    public static void setIsCDI(boolean _is) {
        isCdi = _is;
    }

    public static void setIsDPWS(boolean _is) {
        isDPWS = _is;
    }

    public static void setIsFiDBIDebugMode(boolean _is) {
        isFiDbiDebugMode = _is;
    }

    /**
     * Only a flag; calling it does not run initSDK or any other setup.
     */
    public static void setIsInit(boolean _is) {
        isInit = _is;
    }

    public static void setIsNeUr(int _value) {
        isNeUr = _value;
    }

    public static void setIsOpenDebugTaMode(boolean _isOpen) {
        isOpenDebugTaMode = _isOpen;
    }

    public static void setIsSIAN(boolean _is) {
        isSIAN = _is;
    }

    public static void setIsTGSWLB(boolean _is) {
        isTGSWLB = _is;
    }

    public static void setIsTestRank(boolean _is) {
        isTestRank = _is;
    }

    public static void setIsUseAL(boolean _use) {
        isUseAl = _use;
    }

    public static void setIsUseAbWp(boolean _is) {
        isUseAbWp = _is;
    }

    public static void setIsUseAdHealth(boolean _is) {
        isUseAdHealth = _is;
    }

    public static void setIsUseAdHealthLineItem(boolean _is) {
        isUseAdHealthLineItem = _is;
    }

    public static void setIsUseEVSS(boolean isUseEVSS) {
        MJSDK.isUseEVSS = isUseEVSS;
    }

    public static void setIsUseF(boolean _is) {
        isUseF = _is;
    }

    public static void setIsUseFa(boolean _is) {
        isUseFa = _is;
    }

    public static void setIsUseFiA(boolean _is) {
        isUseFiA = _is;
    }

    public static void setIsUseFiC(boolean _is) {
        isUseFiC = _is;
    }

    public static void setIsUseFiCDM(boolean _is) {
        isUseFiCdm = _is;
    }

    public static void setIsUseFiCF(boolean _is) {
        isUseFiCf = _is;
    }

    public static void setIsUseFiDB(boolean _is) {
        isUseFiDB = _is;
    }

    public static void setIsUseFiDBI(boolean _is) {
        isUseFiDBi = _is;
    }

    public static void setIsUseFiFL(boolean _is) {
        isUseFiFl = _is;
    }

    public static void setIsUseFiS(boolean _is) {
        isUseFiS = _is;
    }

    public static void setIsUseFirebaseFirstOpenTime(boolean _is) {
        isUseFirebaseFirstOpenTime = _is;
    }

    public static void setIsUseIn(boolean _is) {
        isUseIn = _is;
    }

    public static void setIsUseLV(boolean _use) {
        isUseLV = _use;
    }

    public static void setIsUseMJAct(boolean _is) {
        isUseMjAct = _is;
    }

    public static void setIsUseOGRDg(boolean _is) {
        isUseOGRDg = _is;
    }

    public static void setIsUseOGRDgTM(boolean _is) {
        isUseOGRDgTM = _is;
    }

    public static void setIsUsePPS(boolean _is) {
        isUsePps = _is;
    }

    public static void setIsUseRVHP(boolean _use) {
        isUseRVHP = _use;
    }

    public static void setIsUseTG(boolean _is) {
        isUseTg = _is;
    }

    public static void setIsUseTenjinRoas(boolean _is) {
        isUseTenjinRoas = _is;
    }

    public static void setIsUseUpArF(boolean _is) {
        isUseUpArF = _is;
    }

    /**
     * The map is created only on the first call and kept on later ones, so callbacks registered
     * earlier survive when the listener is replaced.
     */
    public static void setJSListener(CallBackInterfaceForJS callbackJS) {
        MJSDK.callbackJS = callbackJS;
        if (mapCallbackJS == null) {
            mapCallbackJS = new HashMap<>();
        }
    }

    public static void setLocalMediationType(int _type) {
        localMediationType = _type;
    }

    /**
     * Writes DefaultConfigLoader.INSTANCE.testMode directly; nothing in this class reads it back.
     */
    public static void setMaTestMode(boolean isTest) {
        DefaultConfigLoader.INSTANCE.testMode = isTest;
    }

    public static void setOUW(boolean _is) {
        e_2.getInstance().setOUW(_is);
    }

    /**
     * Shares mapCallbackJS with the other JS setters, so it too is skipped while setJSListener has
     * not yet run.
     */
    public static void setPurchaseCallback(String _onSuccess, String _onFailed) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onSuccess);
            mapCallbackJS.put(StringDecryptor.decrypt(""), _onFailed);
        }
    }

    public static void setSII(long _interval) {
        a_2.getInstance().setSII(_interval);
    }

    public static void setShowGDPRDialogCallBackForJS(String _callback) {
        if (mapCallbackJS != null) {
            mapCallbackJS.put(StringDecryptor.decrypt(""), _callback);
        }
    }

    public static void setSnTe(int _type) {
        f_2.getInstance().setSnTe(_type);
    }

    public static void setTGEPP(String jsonStr) {
        e_2.setTGEPP(jsonStr);
    }

    public static void setTGUP(String jsonStr) {
        e_2.setTGUP(jsonStr);
    }

    public static void setTGUPO(String jsonStr) {
        e_2.setTGUPO(jsonStr);
    }

    /**
     * Like setJSListener, the map is created once and kept, so earlier sbUCBFns registrations
     * survive a new listener.
     */
    public static void setUnityListener(CallBackInterfaceForUnity callBackInterfaceForUnity) {
        callbackUnity = callBackInterfaceForUnity;
        if (mapCallbackUnity == null) {
            mapCallbackUnity = new HashMap<>();
        }
    }

    public static void shAm() {
        h_2.getInstance().shAm();
    }

    public static void shB() {
        a_2.getInstance().shB();
    }

    public static void shGC() {
        h_2.getInstance().shGC();
    }

    /**
     * Returns a String from a_2 instead of an int flag; the index variants pass _i through.
     */
    public static String shIG() {
        return a_2.getInstance().shIG("");
    }

    public static String shIGI(int _i) {
        return a_2.getInstance().shIGI("", _i);
    }

    public static String shISG() {
        return a_2.getInstance().shISG();
    }

    public static String shISGI(int _i) {
        return a_2.getInstance().shISGI(_i);
    }

    public static String shIWA() {
        return a_2.getInstance().shIWA();
    }

    public static String shIWAI(int _i) {
        return a_2.getInstance().shIWAI(_i);
    }

    public static void shLb(String _labelName) {
        h_2.getInstance().shLb(_labelName);
    }

    public static void shRVG() {
        a_2.getInstance().shRVG("");
    }

    public static void shRVSG() {
        a_2.getInstance().shRVSG();
    }

    public static void shRVWA() {
        a_2.getInstance().shRVWA();
    }

    public static void showCFSecond() {
        a_2.getInstance().showCFSecond();
    }

    /**
     * The key and int value go to f_2 unchanged.
     */
    public static void smFiS(String _key, int _value) {
        f_2.getInstance().smFiS(_key, _value);
    }

    public static void stTGDID(String _id) {
        e_2.getInstance().stTGDID(_id);
    }

    public static void swLV() {
        h_2.getInstance().swLV();
    }

    /**
     * tjE sends an event name only; tjEWV adds an int value, and both call static e_2 methods.
     */
    public static void tjE(String _event) {
        e_2.tjE(_event);
    }

    public static void tjEWV(String _event, int _value) {
        e_2.tjEWV(_event, _value);
    }

    public static void trPmtInl(String objStr) {
        a_2.getInstance().trPmtInl(objStr);
    }

    public static void trPmtReo(String objStr) {
        a_2.getInstance().trPmtReo(objStr);
    }

    public static void ulFiEF(String _localPath, String _remotePath) {
        f_2.getInstance().ulFiEF(_localPath, _remotePath);
    }

    public static void ulFiF(String _localPath, String _remotePath, String _callback) {
        f_2.getInstance().ulFiF(_localPath, _remotePath, _callback);
    }

    /**
     * These key-taking overloads forward the caller's key to a_2, while the no-argument forms
     * above supply a key of their own.
     */
    public static int iCSIG(String key) {
        return a_2.getInstance().iCSIG(key) ? 1 : 0;
    }

    public static int iCSIGI(String key, int _i) {
        return a_2.getInstance().iCSIGI(key, _i) ? 1 : 0;
    }

    public static int iCSRVG(String key) {
        return a_2.getInstance().iCSRVG() ? 1 : 0;
    }

    public static String shIG(String key) {
        return a_2.getInstance().shIG(key);
    }

    public static String shIGI(String key, int _i) {
        return a_2.getInstance().shIGI(key, _i);
    }

    public static void shRVG(String key) {
        a_2.getInstance().shRVG(key);
    }

    /**
     * Always returns true; no field or setter backs it, unlike the other feature getters.
     */
    public static boolean getIsUseAf() {
        return true;
    }

    public static boolean getIsUseT() {
        return isUseT;
    }

    public static boolean getIsUseYAM() {
        return isUseYAM;
    }

    public static void sAETFb() {
    }

    public static void sLlETFb() {
    }

    /**
     * Plain setters for the isUseT and isUseYAM switches read by getIsUseT and getIsUseYAM.
     */
    public static void setIsUseT(boolean _is) {
        isUseT = _is;
    }

    public static void setIsUseYAM(boolean _is) {
        isUseYAM = _is;
    }

}
