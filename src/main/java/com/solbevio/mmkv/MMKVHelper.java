/*
 * Wraps Tencent MMKV as a static key-value store, with typed getters and setters that take and
 * return plain values, and booleans as ints. Each value is kept in two MMKV instances: a primary
 * store read by the getters, and a backup store that holds the same value under the key plus a
 * type suffix. Init and InitExtra open two such pairs: the default pair and the extra pair. The
 * first time a primary store has no restore flag set, they copy every recognised backup entry back
 * into it under its raw key. setMainActivity must run before Init, and Init before any other call,
 * since every handle starts null.
 */
package com.solbevio.mmkv;

import android.app.Activity;
import android.util.Log;

import com.solbevio.puzzlegame.fc.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.tencent.mmkv.MMKVHandler;

public class MMKVHelper
{
    /**
     * Supplies the Context for MMKV.initialize and the files directory for GetMMKVRootDir; both
     * throw NullPointerException if setMainActivity has not run first.
     */
    private static Activity currentactivity;

    /**
     * Primary default store that every non-Extra getter reads; writes also go to defKV_backup
     * under a type-suffixed key so Init can rebuild this store from it.
     */
    private static MMKV defKV;

    private static MMKV defKV_backup;

    /**
     * Primary extra store, paired with extraKV_backup the same way defKV is paired with
     * defKV_backup; opened by InitExtra.
     */
    private static MMKV extraKV;

    private static MMKV extraKV_backup;

    public static void setMainActivity(Activity activity)
    {
        currentactivity = activity;
    }

    public static void ClearAll()
    {
        // Both stores are cleared, so the restore pass in a later Init finds no backup entries to
        // copy.
        defKV.clearAll();
        defKV_backup.clearAll();
    }

    public static void ClearAllExtra()
    {
        extraKV.clearAll();
        extraKV_backup.clearAll();
    }

    /**
     * All four handles must already be open through Init, which also calls InitExtra; a null field
     * here throws before the later handles are closed.
     */
    public static void Close()
    {
        defKV.close();
        defKV_backup.close();
        extraKV.close();
        extraKV_backup.close();
    }

    public static int ContainsKey(String key)
    {
        // Returns 1 or 0 instead of boolean, the same int encoding used by GetBool and SetBool.
        return defKV.containsKey(key) ? 1 : 0;
    }

    public static String[] GetAllKeys()
    {
        return defKV.allKeys();
    }

    public static int GetBool(String key, int defaultValue)
    {
        // Any nonzero default counts as true, and the stored boolean comes back as 0 or 1; for
        // example, a default of 2 on a missing key returns 1.
        return defKV.decodeBool(key, defaultValue != 0) ? 1 : 0;
    }

    public static byte[] GetBytes(String key, byte[] defaultValue)
    {
        // Bytes live only in the primary store, because SetBytes writes no backup entry, so the
        // restore in Init cannot bring them back.
        return defKV.decodeBytes(key,defaultValue);
    }

    public static double GetDouble(String key, double defaultValue)
    {
        return defKV.decodeDouble(key,defaultValue);
    }

    public static float GetFloat(String key,float defaultValue)
    {
        return defKV.decodeFloat(key, defaultValue);
    }

    public static int GetInt(String key,int defaultValue)
    {
        return defKV.decodeInt(key, defaultValue);
    }

    public static int GetIntExtra(String key,int defaultValue)
    {
        // Reads only the primary extra store; the backup copy is used only by the restore pass in
        // InitExtra.
        return extraKV.decodeInt(key, defaultValue);
    }

    public static long GetLong(String key,long defaultValue)
    {
        return defKV.decodeLong(key, defaultValue);
    }

    public static String GetMMKVRootDir()
    {
        return currentactivity.getFilesDir().getAbsolutePath()+StringDecryptor.decrypt("");
    }

    public static String GetString(String key,String defaultValue)
    {
        return defKV.decodeString(key, defaultValue);
    }

    public static String GetStringExtra(String key,String defaultValue)
    {
        return extraKV.decodeString(key, defaultValue);
    }

    public static String[] GetStringSet(String key,String[] defaultValue)
    {
        // The default array becomes a HashSet, so duplicate defaults collapse; the result array
        // follows HashSet iteration order, not insertion order.
        Set<String> outT = defKV.getStringSet(key, new HashSet<>(Arrays.asList(defaultValue)));
        return outT.toArray(new String[0]);
    }

    public static void Init(String path, String cryptKey)
    {
        // MMKV must be initialized before registerHandler and mmkvWithID below, or opening the
        // stores fails.
        MMKV.initialize(currentactivity, MMKVLogLevel.LevelError);
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public void mmkvLog(MMKVLogLevel mmkvLogLevel, String s, int i, String s1, String s2) {
                // Joins the four log fields MMKV passes in, each preceded by a fixed separator,
                // into one Android log message.
                String outT = StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s1 + StringDecryptor.decrypt("") + s2;
                // Maps each MMKV level to the matching android.util.Log call; LevelNone also goes
                // to Log.e.
                switch (mmkvLogLevel) {
                    case LevelDebug:
                        Log.d(StringDecryptor.decrypt(""), outT);
                        break;
                    case LevelNone:
                        Log.e(StringDecryptor.decrypt(""), outT);
                        break;
                    case LevelError:
                        Log.e(StringDecryptor.decrypt(""), outT);
                        break;
                    case LevelWarning:
                        Log.w(StringDecryptor.decrypt(""), outT);
                        break;
                    case LevelInfo:
                        Log.i(StringDecryptor.decrypt(""), outT);
                        break;
                }
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                // On a CRC mismatch, tells MMKV to recover what it can from the file rather than
                // discard it.
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String cryptHandle) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public boolean wantLogRedirecting() {
                // Returning true sends MMKV's native log output to mmkvLog above instead of MMKV's
                // own logging.
                return true;
            }
        });

        // The primary and backup stores are opened with the same cryptKey, so both are encrypted
        // alike.
        defKV = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);
        defKV_backup = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);

        // On first run, restore values from the backup store; backup keys end with a separator and an 8-char type suffix
        String needInitKey = StringDecryptor.decrypt("");
        // The flag lives in the primary store itself, so clearing defKV (ClearAll) clears the flag
        // and lets the next Init restore again.
        if(!defKV.decodeBool(needInitKey, false))
        {
            // The flag is written before the copy starts, so if the copy is cut short it is not
            // retried on the next Init.
            defKV.encode(needInitKey, true);

            String [] allKeys = defKV_backup.allKeys();
            // A null key list is replaced by an empty array, so the loop simply does nothing and
            // InitExtra still runs.
            if(allKeys==null) allKeys = new String[0];
            for(int i = 0; i < allKeys.length; ++i)
            {
                String curKey = allKeys[i];
                // Backup keys need at least one raw-key character plus the separator and the
                // 8-character suffix. For a 15-character key, rawKey is characters 0 to 5,
                // character 6 (the separator) is skipped, and type is characters 7 to 14.
                if(curKey.length()<=9) continue;
                String rawKey = curKey.substring(0, curKey.length() - 9);
                String type = curKey.substring(curKey.length() - 8);
                Log.d(StringDecryptor.decrypt(""),curKey);
                // Each recognised suffix chooses the matching decode and encode pair; an entry
                // whose suffix matches none is left uncopied.
                if(type.equals(StringDecryptor.decrypt("")))
                {
                    boolean val1 = defKV_backup.decodeBool(curKey);
                    defKV.encode(rawKey, val1);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    int val2 = defKV_backup.decodeInt(curKey);
                    defKV.encode(rawKey, val2);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    long val3 = defKV_backup.decodeLong(curKey);
                    defKV.encode(rawKey, val3);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    float val4 = defKV_backup.decodeFloat(curKey);
                    defKV.encode(rawKey, val4);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    double val5 = defKV_backup.decodeDouble(curKey);
                    defKV.encode(rawKey, val5);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    String val6 = defKV_backup.decodeString(curKey);
                    defKV.encode(rawKey, val6);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    Set<String> val7 = defKV_backup.decodeStringSet(curKey);
                    defKV.encode(rawKey,val7);
                }
            }
        }

        // The extra pair is always opened with the same cryptKey right after the default pair, so
        // Init alone prepares all four stores.
        InitExtra(path, cryptKey);
    }

    public static void InitExtra(String path, String cryptKey)
    {
        // Opens the extra pair with the same mode and key scheme as the default pair in Init.
        extraKV = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);
        extraKV_backup = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);

        String needInitKey = StringDecryptor.decrypt("");
        if(!extraKV.decodeBool(needInitKey, false))
        {
            extraKV.encode(needInitKey, true);

            String [] allKeys = extraKV_backup.allKeys();
            // Unlike Init, a null key list returns at once; the restore flag has already been set
            // above, so no restore is attempted later.
            if(allKeys==null) return;
            for(int i = 0; i < allKeys.length; ++i)
            {
                String curKey = allKeys[i];
                if(curKey.length()<=9) continue;
                String rawKey = curKey.substring(0, curKey.length() - 9);
                String type = curKey.substring(curKey.length() - 8);
                Log.d(StringDecryptor.decrypt(""),curKey);
                if(type.equals(StringDecryptor.decrypt("")))
                {
                    boolean val1 = extraKV_backup.decodeBool(curKey);
                    extraKV.encode(rawKey, val1);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    int val2 = extraKV_backup.decodeInt(curKey);
                    extraKV.encode(rawKey, val2);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    long val3 = extraKV_backup.decodeLong(curKey);
                    extraKV.encode(rawKey, val3);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    float val4 = extraKV_backup.decodeFloat(curKey);
                    extraKV.encode(rawKey, val4);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    double val5 = extraKV_backup.decodeDouble(curKey);
                    extraKV.encode(rawKey, val5);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    String val6 = extraKV_backup.decodeString(curKey);
                    extraKV.encode(rawKey, val6);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    Set<String> val7 = extraKV_backup.decodeStringSet(curKey);
                    extraKV.encode(rawKey,val7);
                }
            }
        }
    }

    public static void RemoveValueForKey(String key,String type)
    {
        // The primary entry is removed first, then the type-suffixed backup entry, so Init cannot
        // restore a deleted key.
        defKV.removeValueForKey(key);
        RemoveValueForKeyBackup(key, type);
    }

    public static void RemoveValueForKeyBackup(String key,String type)
    {
        String backupKey = "";
        // The type string selects which suffix to append, so it must name the same type the value
        // was stored as, or the backup entry stays.
        if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        // An empty type skips the backup removal entirely.
        if(!type.isEmpty()) defKV_backup.removeValueForKey(backupKey);
    }

    public static void RemoveValueForKeyBackupExtra(String key,String type)
    {
        String backupKey = "";
        // Uses the same type-to-suffix mapping as RemoveValueForKeyBackup, but applies it to the
        // extra backup store.
        if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        if(!type.isEmpty()) extraKV_backup.removeValueForKey(backupKey);
    }

    public static void RemoveValueForKeyExtra(String key,String type)
    {
        extraKV.removeValueForKey(key);
        RemoveValueForKeyBackupExtra(key, type);
    }

    /**
     * types must have at least keys.length entries, matched by index; a shorter array throws
     * ArrayIndexOutOfBoundsException after the primary keys are already gone.
     */
    public static void RemoveValuesForKeys(String[] keys,String[] types)
    {
        defKV.removeValuesForKeys(keys);
        String [] outBkKeys = new String[keys.length];
        for(int i=0;i<keys.length;++i)
        {
            String curKey = keys[i];
            String curType = types[i];
            String curBkKey = "";
            if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            else if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            else if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            else if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            else if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            else if(curType.equals(StringDecryptor.decrypt(""))) curBkKey = curKey + StringDecryptor.decrypt("");
            // A type matching no branch leaves curBkKey at its initial value, and that value is
            // still passed in the batch removal below.
            outBkKeys[i] = curBkKey;
        }
        defKV_backup.removeValuesForKeys(outBkKeys);
    }

    /**
     * Stored as a real boolean in both stores; any nonzero value, such as -1, is saved as true.
     */
    public static void SetBool(String key, int value)
    {
        defKV.encode(key, value != 0);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value != 0);
    }

    public static void SetBytes(String key, byte[] value)
    {
        // Written only to the primary store; there is no backup entry, and RemoveValueForKey has
        // no type branch for it.
        defKV.encode(key, value);
    }

    public static void SetDouble(String key, double value)
    {
        defKV.encode(key, value);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetFloat(String key, float value)
    {
        defKV.encode(key, value);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetInt(String key, int value)
    {
        defKV.encode(key, value);
        // The backup key is the raw key plus the int suffix that Init's restore loop matches
        // before it calls decodeInt.
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetIntExtra(String key, int value)
    {
        extraKV.encode(key, value);
        // Mirrors SetInt, but for the extra pair, restored by InitExtra.
        extraKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetLong(String key, long value)
    {
        defKV.encode(key, value);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetString(String key,String value)
    {
        defKV.encode(key, value);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetStringExtra(String key,String value)
    {
        extraKV.encode(key, value);
        extraKV_backup.encode(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetStringSet(String key,String[] value)
    {
        // Duplicates in the array collapse in the HashSet, so reading the key back with
        // GetStringSet can return fewer elements than were passed in.
        Set<String> inVal = new HashSet<>(Arrays.asList(value));
        defKV.encode(key, inVal);
        defKV_backup.encode(key+StringDecryptor.decrypt(""), inVal);
    }


}
