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

import storage.StorageHandler;

public class MMKVHelper
{
    private static Activity currentactivity;

    private static MMKV defKV;

    private static MMKV defKV_backup;

    private static MMKV extraKV;

    private static MMKV extraKV_backup;

    public static void setMainActivity(Activity activity)
    {
        currentactivity = activity;
    }

    public static void ClearAll()
    {
        defKV.clearAll();
        defKV_backup.clearAll();
    }

    public static void ClearAllExtra()
    {
        extraKV.clearAll();
        extraKV_backup.clearAll();
    }

    public static void Close()
    {
        defKV.close();
        defKV_backup.close();
        extraKV.close();
        extraKV_backup.close();
    }

    public static int ContainsKey(String key)
    {
        return defKV.b(key) ? 1 : 0;
    }

    public static String[] GetAllKeys()
    {
        return defKV.allKeys();
    }

    public static int GetBool(String key, int defaultValue)
    {
        return defKV.d(key, defaultValue != 0) ? 1 : 0;
    }

    public static byte[] GetBytes(String key, byte[] defaultValue)
    {
        return defKV.e(key,defaultValue);
    }

    public static double GetDouble(String key, double defaultValue)
    {
        return defKV.g(key,defaultValue);
    }

    public static float GetFloat(String key,float defaultValue)
    {
        return defKV.i(key, defaultValue);
    }

    public static int GetInt(String key,int defaultValue)
    {
        return defKV.k(key, defaultValue);
    }

    public static int GetIntExtra(String key,int defaultValue)
    {
        return extraKV.k(key, defaultValue);
    }

    public static long GetLong(String key,long defaultValue)
    {
        return defKV.m(key, defaultValue);
    }

    public static String GetMMKVRootDir()
    {
        return currentactivity.getFilesDir().getAbsolutePath()+StringDecryptor.decrypt("");
    }

    public static String GetString(String key,String defaultValue)
    {
        return defKV.o(key, defaultValue);
    }

    public static String GetStringExtra(String key,String defaultValue)
    {
        return extraKV.o(key, defaultValue);
    }

    public static String[] GetStringSet(String key,String[] defaultValue)
    {
        Set<String> outT = defKV.getStringSet(key, new HashSet<>(Arrays.asList(defaultValue)));
        return outT.toArray(new String[0]);
    }

    public static void Init(String path, String cryptKey)
    {
        MMKV.initialize(currentactivity, MMKVLogLevel.LevelError);
        MMKV.J(new StorageHandler() {
            @Override
            public void onLog(MMKVLogLevel mmkvLogLevel, String s, int i, String s1, String s2) {
                String outT = StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s1 + StringDecryptor.decrypt("") + s2;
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
            public MMKVRecoverStrategic onPrimaryError(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public MMKVRecoverStrategic onSecondaryError(String cryptHandle) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public boolean redirectsLog() {
                return true;
            }
        });

        defKV = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);
        defKV_backup = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);

        // On first run, restore values from the backup store; backup keys end with a separator and an 8-char type suffix
        String needInitKey = StringDecryptor.decrypt("");
        if(!defKV.d(needInitKey, false))
        {
            defKV.B(needInitKey, true);

            String [] allKeys = defKV_backup.allKeys();
            if(allKeys==null) allKeys = new String[0];
            for(int i = 0; i < allKeys.length; ++i)
            {
                String curKey = allKeys[i];
                if(curKey.length()<=9) continue;
                String rawKey = curKey.substring(0, curKey.length() - 9);
                String type = curKey.substring(curKey.length() - 8);
                Log.d(StringDecryptor.decrypt(""),curKey);
                if(type.equals(StringDecryptor.decrypt("")))
                {
                    boolean val1 = defKV_backup.c(curKey);
                    defKV.B(rawKey, val1);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    int val2 = defKV_backup.j(curKey);
                    defKV.x(rawKey, val2);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    long val3 = defKV_backup.l(curKey);
                    defKV.y(rawKey, val3);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    float val4 = defKV_backup.h(curKey);
                    defKV.w(rawKey, val4);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    double val5 = defKV_backup.f(curKey);
                    defKV.v(rawKey, val5);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    String val6 = defKV_backup.n(curKey);
                    defKV.z(rawKey, val6);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    Set<String> val7 = defKV_backup.p(curKey);
                    defKV.A(rawKey,val7);
                }
            }
        }

        InitExtra(path, cryptKey);
    }

    public static void InitExtra(String path, String cryptKey)
    {
        extraKV = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);
        extraKV_backup = MMKV.mmkvWithID(StringDecryptor.decrypt(""), 1, cryptKey);

        String needInitKey = StringDecryptor.decrypt("");
        if(!extraKV.d(needInitKey, false))
        {
            extraKV.B(needInitKey, true);

            String [] allKeys = extraKV_backup.allKeys();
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
                    boolean val1 = extraKV_backup.c(curKey);
                    extraKV.B(rawKey, val1);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    int val2 = extraKV_backup.j(curKey);
                    extraKV.x(rawKey, val2);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    long val3 = extraKV_backup.l(curKey);
                    extraKV.y(rawKey, val3);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    float val4 = extraKV_backup.h(curKey);
                    extraKV.w(rawKey, val4);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    double val5 = extraKV_backup.f(curKey);
                    extraKV.v(rawKey, val5);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    String val6 = extraKV_backup.n(curKey);
                    extraKV.z(rawKey, val6);
                }
                else if(type.equals(StringDecryptor.decrypt("")))
                {
                    Set<String> val7 = extraKV_backup.p(curKey);
                    extraKV.A(rawKey,val7);
                }
            }
        }
    }

    public static void RemoveValueForKey(String key,String type)
    {
        defKV.K(key);
        RemoveValueForKeyBackup(key, type);
    }

    public static void RemoveValueForKeyBackup(String key,String type)
    {
        String backupKey = "";
        if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        if(!type.isEmpty()) defKV_backup.K(backupKey);
    }

    public static void RemoveValueForKeyBackupExtra(String key,String type)
    {
        String backupKey = "";
        if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        else if(type.equals(StringDecryptor.decrypt(""))) backupKey = key + StringDecryptor.decrypt("");
        if(!type.isEmpty()) extraKV_backup.K(backupKey);
    }

    public static void RemoveValueForKeyExtra(String key,String type)
    {
        extraKV.K(key);
        RemoveValueForKeyBackupExtra(key, type);
    }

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
            outBkKeys[i] = curBkKey;
        }
        defKV_backup.removeValuesForKeys(outBkKeys);
    }

    public static void SetBool(String key, int value)
    {
        defKV.B(key, value != 0);
        defKV_backup.B(key+StringDecryptor.decrypt(""), value != 0);
    }

    public static void SetBytes(String key, byte[] value)
    {
        defKV.C(key, value);
    }

    public static void SetDouble(String key, double value)
    {
        defKV.v(key, value);
        defKV_backup.v(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetFloat(String key, float value)
    {
        defKV.w(key, value);
        defKV_backup.w(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetInt(String key, int value)
    {
        defKV.x(key, value);
        defKV_backup.x(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetIntExtra(String key, int value)
    {
        extraKV.x(key, value);
        extraKV_backup.x(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetLong(String key, long value)
    {
        defKV.y(key, value);
        defKV_backup.y(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetString(String key,String value)
    {
        defKV.z(key, value);
        defKV_backup.z(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetStringExtra(String key,String value)
    {
        extraKV.z(key, value);
        extraKV_backup.z(key+StringDecryptor.decrypt(""), value);
    }

    public static void SetStringSet(String key,String[] value)
    {
        Set<String> inVal = new HashSet<>(Arrays.asList(value));
        defKV.A(key, inVal);
        defKV_backup.A(key+StringDecryptor.decrypt(""), inVal);
    }


}
