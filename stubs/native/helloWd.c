// Stand-in for the native library helloWd (the bridge classes' `native` methods): the library itself is not
// part of the tree. It does the part of the library's work that the Java side relies on and needs no hidden data:
// - h_2.a, the library's init (end of h_2.initSdk, on its background thread), makes the start calls into Java that
//   nothing in Java makes, unless initSdk says the SDK is initialized already: e_2.setTgMAId/setTgRAId and, with
//   ThinkingData on, h_2.iTG with the ids it was handed; h_2.chSLE and chSNLE (the launch's parameters), h_2.iOSK,
//   h_2.iSDK, h_2.thISDK, h_2.acFiTjAf, f_2.iFiND, and a_2.mjitMan(MJSDK.getLocalMediationType()). Where the
//   library would pass a hidden value it passes "" or 0.
// - getManT answers the mediation type that start handed to mjitMan; ckNITjFi and ckNITjAf answer the init stage:
//   0 until the start has called acFiTjAf, 1 after.
// - rMa2Da keeps the ma2 file it names (under f_2.fiStDdRtDy()); rScdACiIo(type) answers its line
//   "load <type> <json>", rTtACiIo(priority, position) its line "adapters <position> <json>", "" when there is none.
// - niBCIRS, niIG and niRVG hand the engine's ad config back as it stands.
// Every other native returns a neutral value: nothing, 0, false or "".
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

#define NATIVE(type, name, ...) \
    JNIEXPORT type JNICALL Java_com_facebook_analytics_bridge_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define NOTHING(name, ...) NATIVE(void, name, ##__VA_ARGS__) {}
#define ZERO(type, name, ...) NATIVE(type, name, ##__VA_ARGS__) { return 0; }
#define EMPTY(name, ...) NATIVE(jstring, name, ##__VA_ARGS__) { return (*env)->NewStringUTF(env, ""); }

static jint mediation_type = 0;
static jint init_stage = 0;
static char ma2_path[4096] = "";

// Calls a static Java method; `kind` is its return: 'V' void, 'I' int, 'Z' boolean, 'L' an object.
static jvalue call(JNIEnv *env, const char *class_name, const char *name, const char *sig, char kind, ...) {
    jvalue result = {0};
    jclass type = (*env)->FindClass(env, class_name);
    jmethodID method = type ? (*env)->GetStaticMethodID(env, type, name, sig) : NULL;
    if (method) {
        va_list args;
        va_start(args, kind);
        if (kind == 'I') result.i = (*env)->CallStaticIntMethodV(env, type, method, args);
        else if (kind == 'Z') result.z = (*env)->CallStaticBooleanMethodV(env, type, method, args);
        else if (kind == 'L') result.l = (*env)->CallStaticObjectMethodV(env, type, method, args);
        else (*env)->CallStaticVoidMethodV(env, type, method, args);
        va_end(args);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    return result;
}

#define A_2 "com/facebook/analytics/bridge/a_2"
#define E_2 "com/facebook/analytics/bridge/e_2"
#define F_2 "com/facebook/analytics/bridge/f_2"
#define H_2 "com/facebook/analytics/bridge/h_2"
#define MJSDK "com/calratec/sdk/base/MJSDK"
#define STRING "Ljava/lang/String;"

NATIVE(void, h_12_a, jobject, jstring, jstring tgAppId, jstring tgSubAppId, jstring, jstring, jint, jboolean isInit) {
    if (isInit) {
        return;
    }
    call(env, E_2, "setTgMAId", "(" STRING ")V", 'V', tgAppId);
    call(env, E_2, "setTgRAId", "(" STRING ")V", 'V', tgSubAppId);
    if (call(env, MJSDK, "getIsUseTG", "()Z", 'Z').z) {
        call(env, H_2, "iTG", "(" STRING STRING STRING ")V", 'V', (*env)->NewStringUTF(env, ""), tgAppId, tgSubAppId);
    }
    call(env, H_2, "chSLE", "()V", 'V');
    call(env, H_2, "chSNLE", "()V", 'V');
    call(env, H_2, "iOSK", "()V", 'V');
    call(env, H_2, "iSDK", "()V", 'V');
    call(env, H_2, "thISDK", "(I)V", 'V', 0);
    call(env, H_2, "acFiTjAf", "()V", 'V');
    init_stage = 1;
    call(env, F_2, "iFiND", "()V", 'V');
    mediation_type = call(env, MJSDK, "getLocalMediationType", "()I", 'I').i;
    call(env, A_2, "mjitMan", "(I)V", 'V', mediation_type);
}

NATIVE(jint, a_12_getManT) { return mediation_type; }
NATIVE(jint, h_12_ckNITjFi) { return init_stage; }
NATIVE(jint, h_12_ckNITjAf) { return init_stage; }

NATIVE(void, a_12_rMa2Da, jstring name) {
    jstring dir = call(env, F_2, "fiStDdRtDy", "()" STRING, 'L').l;
    if (dir) {
        const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
        const char *n = (*env)->GetStringUTFChars(env, name, NULL);
        snprintf(ma2_path, sizeof ma2_path, "%s%s", d, n);
        (*env)->ReleaseStringUTFChars(env, name, n);
        (*env)->ReleaseStringUTFChars(env, dir, d);
    }
}

// The JSON of the ma2 file's line "<kind> <key> <json>", or "".
static jstring ma2_line(JNIEnv *env, const char *kind, int key) {
    char line[8192], word[16];
    int number, at;
    const char *found = "";
    FILE *file = ma2_path[0] ? fopen(ma2_path, "r") : NULL;
    while (file && fgets(line, sizeof line, file)) {
        if (sscanf(line, "%15s %d %n", word, &number, &at) == 2 && !strcmp(word, kind) && number == key) {
            line[strcspn(line, "\r\n")] = 0;
            found = line + at;
            break;
        }
    }
    if (file) {
        fclose(file);
    }
    return (*env)->NewStringUTF(env, found);
}

NATIVE(jstring, a_12_rScdACiIo, jint type) { return ma2_line(env, "load", type); }
NATIVE(jstring, a_12_rTtACiIo, jstring, jint position) { return ma2_line(env, "adapters", position); }

NATIVE(jstring, a_12_niBCIRS, jstring config) { return config; }
NATIVE(jstring, a_12_niIG, jstring config) { return config; }
NATIVE(jstring, a_12_niRVG, jstring config) { return config; }

/* com.facebook.analytics.bridge.a_2 */
NOTHING(a_12_aHlLFl, jstring, jint, jstring, jstring, jlong)
NOTHING(a_12_aHlLILFl, jstring, jint, jstring, jint, jstring, jstring, jlong)
NOTHING(a_12_aHlLILRt, jstring, jint, jstring, jint, jstring)
NOTHING(a_12_aHlLILSc, jstring, jint, jstring, jint, jstring, jlong, jstring)
NOTHING(a_12_aHlLRt, jstring, jint, jstring)
NOTHING(a_12_aHlLSc, jstring, jint, jstring, jboolean, jlong)
NOTHING(a_12_aHlMxLFl, jstring, jint, jstring, jstring, jstring, jlong)
NOTHING(a_12_aHlMxLSc, jstring, jint, jstring, jstring, jstring, jlong, jstring, jstring)
NOTHING(a_12_aHlPtRh, jint, jstring, jboolean)
NOTHING(a_12_aHlPtTr, jint, jstring, jboolean)
NOTHING(a_12_aHlSwCi, jstring, jint, jstring, jint, jstring, jstring, jdouble, jstring)
NOTHING(a_12_aHlSwRt, jstring, jint, jstring, jint, jstring, jstring, jstring)
NOTHING(a_12_aHlSwSc, jstring, jint, jstring, jint, jstring, jstring, jdouble, jstring, jstring)
NOTHING(a_12_aLdRt, jint)
ZERO(jlong, a_12_ccPebeSRi, jstring, jint)
EMPTY(a_12_gLITL, jstring, jstring)
EMPTY(a_12_gMxCsDa)
EMPTY(a_12_gMxCsDai, jstring)
ZERO(jboolean, a_12_iTjEtSVD)
EMPTY(a_12_nBfIAn, jstring)
ZERO(jboolean, a_12_nICSIGI, jint)
ZERO(jboolean, a_12_nICSIWAI, jint)
ZERO(jboolean, a_12_nICSRVG)
ZERO(jboolean, a_12_nICSRVWA)
EMPTY(a_12_nShIGI, jint)
EMPTY(a_12_nShIWAI, jint)
NOTHING(a_12_nShRVG)
NOTHING(a_12_nShRVWA)
NOTHING(a_12_niIWA, jstring)
NOTHING(a_12_niRVWA, jstring)
ZERO(jboolean, a_12_nisRVHP)
NOTHING(a_12_rAUEEEDa, jstring)
NOTHING(a_12_rEEEDFd, jstring)
NOTHING(a_12_rMaDa, jstring, jstring, jboolean)
EMPTY(a_12_rScdACiIoBE, jint)
NOTHING(a_12_sAbPi, jstring, jlong, jstring, jint)

/* com.facebook.analytics.bridge.e_2 */
NOTHING(e_12_TGAdE, jstring, jstring, jboolean)
NOTHING(e_12_TGAdEU, jstring, jstring, jlong, jboolean)
NOTHING(e_12_TGE, jstring, jstring)
EMPTY(e_12_TGNtFtE)
NOTHING(e_12_aDClLl)
NOTHING(e_12_aDStLl)
ZERO(jboolean, e_12_cFC)
NOTHING(e_12_gLFi)
EMPTY(e_12_gfbFEM)
ZERO(jboolean, e_12_iTGESVD)
NOTHING(e_12_nFhLl, jint)
NOTHING(e_12_nInnlSTAs)
NOTHING(e_12_nSPLl)
NOTHING(e_12_nSdAsEet, jstring, jstring)
NOTHING(e_12_nStAsUePt, jstring)
NOTHING(e_12_nStLl, jint)
NOTHING(e_12_nlgiMjTG, jstring)
NOTHING(e_12_sTaFbUP, jstring)
NOTHING(e_12_sTaGCUPes, jstring)
NOTHING(e_12_sTaGgUP, jstring)
NOTHING(e_12_saAp)

/* com.facebook.analytics.bridge.f_2 */
EMPTY(f_12_nGFiMaP)
EMPTY(f_12_nGFiLP)
NOTHING(f_12_nRdFSeMjAct, jboolean, jstring)
NOTHING(f_12_nRdFSeMjCon, jstring, jstring)
NOTHING(f_12_sFiCMTn, jstring)
NOTHING(f_12_iFiTCDFF)
NOTHING(f_12_iFiTGDFF)
NOTHING(f_12_sFiIID, jstring)
NOTHING(f_12_sFisLB, jstring)
NOTHING(f_12_sFisLGC, jstring)
NOTHING(f_12_sFisLUD, jstring)
NOTHING(f_12_fisLUUI)

/* com.facebook.analytics.bridge.h_2 */
NOTHING(h_12_coCPL, jint)
NOTHING(h_12_dFhFiCgS, jstring)
EMPTY(h_12_gEtDeTeSFRV)
EMPTY(h_12_gFNsL)
EMPTY(h_12_gMvCKy)
ZERO(jint, h_12_gSAs)
ZERO(jboolean, h_12_iAnGp, jstring)
NOTHING(h_12_nAfDLE, jstring)
NOTHING(h_12_nCkFiT, jstring)
ZERO(jboolean, h_12_nFCBIPFS, jstring)
NOTHING(h_12_nFRNUT, jlong, jstring, jstring)
NOTHING(h_12_nHeVPEil, jstring)
NOTHING(h_12_nIOs, jstring, jstring, jboolean)
NOTHING(h_12_nISDE)
NOTHING(h_12_nOAEt)
NOTHING(h_12_nRyClMhdS, jstring, jstring, jint)
NOTHING(h_12_nSAII, jint, jstring)
NOTHING(h_12_nSLE, jstring)
NOTHING(h_12_nSPSE, jint)
NOTHING(h_12_nSPSE1, jint)
NOTHING(h_12_nTjAtrCk, jstring)
NOTHING(h_12_nTjDLE, jstring)
NOTHING(h_12_nTjIaaId, jstring)
ZERO(jboolean, h_12_neIPsUs)
NOTHING(h_12_ngTjDplk, jstring, jstring)
ZERO(jboolean, h_12_niIARUeEAP)
NOTHING(h_12_nsnIlRrr, jstring)
NOTHING(h_12_ntestClick, jlong)
ZERO(jboolean, h_12_ntjsnIlRrr)
NOTHING(h_12_oBC)
ZERO(jboolean, h_12_oBF, jint)
NOTHING(h_12_oBL, jint)
NOTHING(h_12_oIC)
NOTHING(h_12_oID)
NOTHING(h_12_oIS)
NOTHING(h_12_oRVCk)
NOTHING(h_12_oRVCs, jboolean)
NOTHING(h_12_oRVStd)
NOTHING(h_12_sRAR, jstring, jlong)
NOTHING(h_12_sTGUASD, jstring, jint)
NOTHING(h_12_sTGUIA, jstring)
EMPTY(h_12_sdSCPL)
