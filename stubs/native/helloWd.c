// Stand-in for the native library helloWd (the bridge classes' `native` methods): the library
// itself is not part of the tree. Each function resolves the JNI name of one `native` method of
// com.facebook.analytics.bridge.a_2/e_2/f_2/h_2 and returns a neutral value: nothing (void),
// 0, false, or an empty string. The three ad-config natives niBCIRS, niIG and niRVG hand the
// engine's config argument back as it is.
#include <jni.h>
#include <stddef.h>

/* com.facebook.analytics.bridge.a_2 */
JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLFl(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jstring p3, jlong p4) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLILFl(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4, jstring p5, jlong p6) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLILRt(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLILSc(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4, jlong p5, jstring p6) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLRt(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlLSc(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jboolean p3, jlong p4) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlMxLFl(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jstring p3, jstring p4, jlong p5) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlMxLSc(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jstring p3, jstring p4, jlong p5, jstring p6, jstring p7) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
    (void) p7;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlPtRh(JNIEnv *env, jclass cls, jint p0, jstring p1, jboolean p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlPtTr(JNIEnv *env, jclass cls, jint p0, jstring p1, jboolean p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlSwCi(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4, jstring p5, jdouble p6, jstring p7) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
    (void) p7;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlSwRt(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4, jstring p5, jstring p6) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aHlSwSc(JNIEnv *env, jclass cls, jstring p0, jint p1, jstring p2, jint p3, jstring p4, jstring p5, jdouble p6, jstring p7, jstring p8) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
    (void) p7;
    (void) p8;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_aLdRt(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jlong JNICALL Java_com_facebook_analytics_bridge_a_12_ccPebeSRi(JNIEnv *env, jclass cls, jstring p0, jint p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_gLITL(JNIEnv *env, jclass cls, jstring p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_gMxCsDa(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_gMxCsDai(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_facebook_analytics_bridge_a_12_getManT(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_iTjEtSVD(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_nBfIAn(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_nICSIGI(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_nICSIWAI(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_nICSRVG(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_nICSRVWA(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_nShIGI(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_nShIWAI(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_nShRVG(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_nShRVWA(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_niBCIRS(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return p0;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_niIG(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_niIWA(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_niRVG(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_niRVWA(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_a_12_nisRVHP(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_rAUEEEDa(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_rEEEDFd(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_rMa2Da(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_rMaDa(JNIEnv *env, jclass cls, jstring p0, jstring p1, jboolean p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_rScdACiIo(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_rScdACiIoBE(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_a_12_rTtACiIo(JNIEnv *env, jclass cls, jstring p0, jint p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_a_12_sAbPi(JNIEnv *env, jclass cls, jstring p0, jlong p1, jstring p2, jint p3) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
}


/* com.facebook.analytics.bridge.e_2 */
JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_TGAdE(JNIEnv *env, jclass cls, jstring p0, jstring p1, jboolean p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_TGAdEU(JNIEnv *env, jclass cls, jstring p0, jstring p1, jlong p2, jboolean p3) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_TGE(JNIEnv *env, jclass cls, jstring p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_e_12_TGNtFtE(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_aDClLl(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_aDStLl(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_e_12_cFC(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_gLFi(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_e_12_gfbFEM(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_e_12_iTGESVD(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nFhLl(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nInnlSTAs(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nSPLl(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nSdAsEet(JNIEnv *env, jclass cls, jstring p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nStAsUePt(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nStLl(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_nlgiMjTG(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_sTaFbUP(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_sTaGCUPes(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_sTaGgUP(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_e_12_saAp(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}


/* com.facebook.analytics.bridge.f_2 */
JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_f_12_nGFiMaP(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_f_12_nGFiLP(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_nRdFSeMjAct(JNIEnv *env, jclass cls, jboolean p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_nRdFSeMjCon(JNIEnv *env, jclass cls, jstring p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_sFiCMTn(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_iFiTCDFF(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_iFiTGDFF(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_sFiIID(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_sFisLB(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_sFisLGC(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_sFisLUD(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_f_12_fisLUUI(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}


/* com.facebook.analytics.bridge.h_2 */
JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_a(JNIEnv *env, jclass cls, jobject p0, jstring p1, jstring p2, jstring p3, jstring p4, jstring p5, jint p6, jboolean p7) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
    (void) p3;
    (void) p4;
    (void) p5;
    (void) p6;
    (void) p7;
}

JNIEXPORT jint JNICALL Java_com_facebook_analytics_bridge_h_12_ckNITjAf(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_facebook_analytics_bridge_h_12_ckNITjFi(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return 0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_coCPL(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_dFhFiCgS(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_h_12_gEtDeTeSFRV(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_h_12_gFNsL(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_h_12_gMvCKy(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_facebook_analytics_bridge_h_12_gSAs(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_iAnGp(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nAfDLE(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nCkFiT(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_nFCBIPFS(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nFRNUT(JNIEnv *env, jclass cls, jlong p0, jstring p1, jstring p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nHeVPEil(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nIOs(JNIEnv *env, jclass cls, jstring p0, jstring p1, jboolean p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nISDE(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nOAEt(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nRyClMhdS(JNIEnv *env, jclass cls, jstring p0, jstring p1, jint p2) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
    (void) p2;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nSAII(JNIEnv *env, jclass cls, jint p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nSLE(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nSPSE(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nSPSE1(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nTjAtrCk(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nTjDLE(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nTjIaaId(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_neIPsUs(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_ngTjDplk(JNIEnv *env, jclass cls, jstring p0, jstring p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_niIARUeEAP(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_nsnIlRrr(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_ntestClick(JNIEnv *env, jclass cls, jlong p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_ntjsnIlRrr(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oBC(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT jboolean JNICALL Java_com_facebook_analytics_bridge_h_12_oBF(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oBL(JNIEnv *env, jclass cls, jint p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oIC(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oID(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oIS(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oRVCk(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oRVCs(JNIEnv *env, jclass cls, jboolean p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_oRVStd(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_sRAR(JNIEnv *env, jclass cls, jstring p0, jlong p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_sTGUASD(JNIEnv *env, jclass cls, jstring p0, jint p1) {
    (void) env;
    (void) cls;
    (void) p0;
    (void) p1;
}

JNIEXPORT void JNICALL Java_com_facebook_analytics_bridge_h_12_sTGUIA(JNIEnv *env, jclass cls, jstring p0) {
    (void) env;
    (void) cls;
    (void) p0;
}

JNIEXPORT jstring JNICALL Java_com_facebook_analytics_bridge_h_12_sdSCPL(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return (*env)->NewStringUTF(env, "");
}

