// Stand-in for Tencent MMKV (its AAR needs Android's native library): a file-backed key-value
// store with the members the code calls. Each store id is one file
// of JSON lines under <files dir>/mmkv, written on every change and read back by mmkvWithID, so
// values survive close() and a new initialize(); a crypt key encrypts the file.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MMKV {
    private static final String TAG = "MMKV";
    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static MMKVHandler handler;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final String cryptKey;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private boolean closed;

    public static String initialize(Context context, MMKVLogLevel level) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        logLevel = level;
        log(MMKVLogLevel.LevelInfo, "initialize", "root dir: " + rootDir);
        return rootDir;
    }

    // Registers the log and error handler.
    public static void registerHandler(MMKVHandler storageHandler) {
        handler = storageHandler;
    }

    /**
     * The mode argument is ignored, so MULTI_PROCESS_MODE brings no locking between processes
     * here, unlike MMKV, which uses the mode to guard a store shared by several processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, cryptKey);
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private MMKV(String mmapID, String cryptKey) {
        this.mmapID = mmapID;
        this.cryptKey = cryptKey;
        this.file = new File(rootDir, fileName(mmapID));
        load();
    }

    // Ids that are not plain file names are stored under their MD5, as MMKV does.
    private static String fileName(String mmapID) {
        if (mmapID.matches("[A-Za-z0-9._-]+") && !mmapID.startsWith(".")) {
            return mmapID;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(mmapID.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String[] allKeys() {
        checkOpen();
        return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
    }

    public synchronized void clearAll() {
        checkOpen();
        values.clear();
        save();
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (instances) {
            if (instances.get(mmapID) == this) {
                instances.remove(mmapID);
            }
        }
        log(MMKVLogLevel.LevelInfo, "close", "closing " + mmapID);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        checkOpen();
        values.keySet().removeAll(Arrays.asList(keys));
        save();
    }

    public synchronized Set<String> getStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>(castSet(value)) : defaultValue;
    }

    // contains
    public synchronized boolean containsKey(String key) {
        return get(key) != null;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object value = get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0.0);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return getStringSet(key, null);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    // remove
    public synchronized void removeValueForKey(String key) {
        checkOpen();
        if (values.remove(key) != null) {
            save();
        }
    }

    private Object get(String key) {
        checkOpen();
        return values.get(key);
    }

    // A null value removes the key.
    private synchronized boolean put(String key, Object value) {
        checkOpen();
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void checkOpen() {
        if (closed) {
            log(MMKVLogLevel.LevelError, "checkOpen", "instance " + mmapID + " is closed");
            throw new IllegalStateException("MMKV instance [" + mmapID + "] is closed");
        }
    }

    @SuppressWarnings("unchecked")
    private static Set<String> castSet(Object value) {
        return (Set<String>) value;
    }

    private boolean save() {
        StringBuilder text = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                text.append(encodeEntry(entry.getKey(), entry.getValue()).toString()).append('\n');
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(crypt(Cipher.ENCRYPT_MODE, text.toString().getBytes(StandardCharsets.UTF_8)));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
            return true;
        } catch (IOException | JSONException | GeneralSecurityException e) {
            log(MMKVLogLevel.LevelError, "save", "fail to write " + mmapID + ": " + e);
            return false;
        }
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        String text;
        try {
            text = new String(crypt(Cipher.DECRYPT_MODE, readAll(file)), StandardCharsets.UTF_8);
        } catch (IOException | GeneralSecurityException e) {
            log(MMKVLogLevel.LevelError, "load", "fail to read " + mmapID + ": " + e);
            // Any failure to read or decrypt the file is reported as a length error here, whereas
            // MMKV calls onMMKVFileLengthError only when the file's size does not match its
            // recorded length. With OnErrorRecover the file is left on disk but no value is
            // loaded, and the next write replaces it with whatever has been put since. MMKV
            // instead keeps the part of the file it can still read.
            if (handler != null && handler.onMMKVFileLengthError(mmapID) == MMKVRecoverStrategic.OnErrorRecover) {
                return;
            }
            file.delete();
            return;
        }
        Map<String, Object> read = new LinkedHashMap<>();
        boolean damaged = false;
        for (String line : text.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            try {
                JSONObject entry = new JSONObject(line);
                read.put(entry.getString("k"), decodeValue(entry));
            } catch (JSONException | IllegalArgumentException e) {
                damaged = true;
            }
        }
        if (damaged) {
            log(MMKVLogLevel.LevelError, "load", "damaged entries in " + mmapID);
            // Damage here means only lines that fail to parse, because the stub keeps no checksum.
            // A changed value that still parses as JSON loads without any call to
            // onMMKVCRCCheckFail, unlike MMKV, which checks a CRC over the stored data.
            if (handler == null || handler.onMMKVCRCCheckFail(mmapID) != MMKVRecoverStrategic.OnErrorRecover) {
                read.clear();
            }
        }
        values.putAll(read);
        if (damaged) {
            save();
        }
    }

    private static JSONObject encodeEntry(String key, Object value) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("k", key);
        if (value instanceof Boolean) {
            entry.put("t", "bool").put("v", value);
        } else if (value instanceof Integer) {
            entry.put("t", "int").put("v", value);
        } else if (value instanceof Long) {
            entry.put("t", "long").put("v", value);
        } else if (value instanceof Float) {
            entry.put("t", "float").put("v", Float.toString((Float) value));
        } else if (value instanceof Double) {
            entry.put("t", "double").put("v", Double.toString((Double) value));
        } else if (value instanceof String) {
            entry.put("t", "string").put("v", value);
        } else if (value instanceof byte[]) {
            entry.put("t", "bytes").put("v", Base64.getEncoder().encodeToString((byte[]) value));
        } else {
            entry.put("t", "set").put("v", new JSONArray(castSet(value)));
        }
        return entry;
    }

    private static Object decodeValue(JSONObject entry) throws JSONException {
        String type = entry.getString("t");
        switch (type) {
            case "bool": return entry.getBoolean("v");
            case "int": return entry.getInt("v");
            case "long": return entry.getLong("v");
            case "float": return Float.parseFloat(entry.getString("v"));
            case "double": return Double.parseDouble(entry.getString("v"));
            case "string": return entry.getString("v");
            case "bytes": return Base64.getDecoder().decode(entry.getString("v"));
            case "set":
                JSONArray array = entry.getJSONArray("v");
                Set<String> set = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    set.add(array.getString(i));
                }
                return set;
            default: throw new JSONException("unknown type " + type);
        }
    }

    // AES/CTR with the crypt key (padded to 16 bytes); the random IV leads the file.
    private byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        if (cryptKey == null || cryptKey.isEmpty()) {
            return data;
        }
        SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(cryptKey.getBytes(StandardCharsets.UTF_8), 16), "AES");
        // MMKV itself encrypts with AES CFB-128, so the encrypted bytes written here differ from
        // the library's.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            cipher.init(mode, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            return out;
        }
        if (data.length < 16) {
            throw new GeneralSecurityException("file too short");
        }
        cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static byte[] readAll(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void log(MMKVLogLevel level, String function, String message) {
        if (logLevel == MMKVLogLevel.LevelNone || level.ordinal() < logLevel.ordinal()) {
            return;
        }
        if (handler != null && handler.wantLogRedirecting()) {
            // The file and line passed to the handler belong to this Java class, where MMKV passes
            // the place in its native code that logged.
            handler.mmkvLog(level, "MMKV.java", Thread.currentThread().getStackTrace()[2].getLineNumber(), function, message);
            return;
        }
        switch (level) {
            case LevelDebug: Log.d(TAG, message); break;
            case LevelInfo: Log.i(TAG, message); break;
            case LevelWarning: Log.w(TAG, message); break;
            default: Log.e(TAG, message); break;
        }
    }
}
