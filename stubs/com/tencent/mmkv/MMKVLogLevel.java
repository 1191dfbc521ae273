// Stand-in for MMKV's log levels (the MMKV AAR needs Android's native library).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
