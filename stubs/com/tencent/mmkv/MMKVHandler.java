// Stand-in for the MMKV library's handler interface (log redirection and error recovery);
// MMKV.registerHandler(...) registers it.
package com.tencent.mmkv;

public interface MMKVHandler {
    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();
}
