// Stand-in for MMKV's answer to a damaged store: discard it or keep what can be read.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
