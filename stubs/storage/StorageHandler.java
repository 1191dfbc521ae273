// Stand-in for the MMKV library's handler interface (log redirection and error recovery), under
// the name the code uses; MMKV.J(...) registers it.
package storage;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface StorageHandler {
    void onLog(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic onPrimaryError(String mmapID);

    MMKVRecoverStrategic onSecondaryError(String mmapID);

    boolean redirectsLog();
}
