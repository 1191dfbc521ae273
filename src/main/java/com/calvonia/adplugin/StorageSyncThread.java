/*
 * Runs on its own thread to push the local cloud-save file to Firebase Storage. It copies the file
 * to a sibling with a .FirebaseTmp suffix and builds a storage path from pathName,
 * AdPlugIn.getValueByType() and the file's name. It attaches custom metadata: a version number
 * plus every key of the JSON text given as fileType. The upload's success listener writes that
 * version to shared preferences under a key built from the same type value; a failure is only
 * logged.
 */
package com.calvonia.adplugin;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.solbevio.puzzlegame.fc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

/**
 * Uploads a copy of the local cloud-save file to Firebase Storage with a bumped version in its
 * metadata; once the upload succeeds that version is stored locally (where scheduleAdSync reads it).
 */
class StorageSyncThread extends Thread {
    /**
     * Holds a JSON object text whose keys and values become extra custom metadata; it may be
     * empty.
     */
    private final String fileType;
    /**
     * Absolute path of the local save file; the temporary copy's path is this path plus
     * .FirebaseTmp.
     */
    private final String baseUrl;
    private final String pathName;
    /**
     * When true, the version is computed from the larger of the local and cloud versions, so the
     * upload outranks a newer cloud copy.
     */
    private final boolean ignoreOldFiles;
    /**
     * Version last stored locally (3 in the example below).
     */
    private final long lastLocalTime;
    /**
     * Version taken from the cloud side (5 in the example below).
     */
    private final long fileDate;

    StorageSyncThread(String fileType, String baseUrl, String pathName, boolean ignoreOldFiles, long lastLocalTime, long fileDate) {
        this.fileType = fileType;
        this.baseUrl = baseUrl;
        this.pathName = pathName;
        this.ignoreOldFiles = ignoreOldFiles;
        this.lastLocalTime = lastLocalTime;
        this.fileDate = fileDate;
    }

    @Override
    public void run() {
        super.run();
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        JSONObject json = null;
        try {
            // A malformed fileType leaves json null; the metadata loop then skips the extra keys,
            // and the upload still proceeds.
            json = new JSONObject(fileType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            File file = new File(baseUrl);
            File tmpFile = new File(baseUrl + ".FirebaseTmp");
            // Without the source file there is nothing to upload, so the thread ends with no
            // callback and no stored version.
            if (!file.exists()) {
                Log.e("AdPlugIn", "cloud save upload: local file missing");
                return;
            }
            // An existing temp file from an earlier run is reused as the copy target.
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            Uri fileUri = Uri.fromFile(file);
            Uri tmpUri = Uri.fromFile(tmpFile);
            // If the copy fails, the thread stops before any storage call, and the stored version
            // stays unchanged.
            if (!AdPlugIn.copyFile(file, tmpFile)) {
                return;
            }
            // An empty type value would leave that part out of both the storage path and the
            // preference key, so nothing is uploaded.
            if (AdPlugIn.getValueByType().isEmpty()) {
                return;
            }
            StorageReference reference = storageRef.child(pathName + StringDecoder.decode("") + AdPlugIn.getValueByType()
                    + StringDecoder.decode("") + fileUri.getLastPathSegment());
            // The copy is uploaded, not the file itself. With version 3 here and 5 in the cloud, a forced
            // upload writes 6, a normal one 4. The version key and the path parts are the ones uploadFile2 reads.
            final long version = ignoreOldFiles ? 1L + Math.max(lastLocalTime, fileDate) : lastLocalTime + 1L;
            StorageMetadata.Builder builder = new StorageMetadata.Builder();
            // The version is written as text, since custom metadata values are strings.
            builder.setCustomMetadata(StringDecoder.decode(""), String.valueOf(version));
            // Extra keys are added only when fileType is non-empty and parsed; optString turns
            // each value into text.
            if (!fileType.isEmpty() && json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    builder.setCustomMetadata(key, json.optString(key));
                }
            }
            // putFile returns at once. The listeners run later on the task's callback thread (the
            // main thread by default), after run() has already ended.
            reference.putFile(tmpUri, builder.build()).addOnSuccessListener(new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object snapshot) {
                    Log.i("AdPlugIn", "cloud save upload done");
                    // The version is saved only after the upload succeeds. A failed upload leaves
                    // the local version as it was, so the next attempt computes from the same
                    // base.
                    SharedPreferences.Editor editor = AdPlugIn.activity.getSharedPreferences(StringDecoder.decode(""), 0).edit();
                    editor.putLong(AdPlugIn.getValueByType() + StringDecoder.decode(""), version);
                    editor.apply();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // A failure only logs. No callback reaches the game, and the stored version is
                    // not touched.
                    Log.e("AdPlugIn", "cloud save upload failed: " + exception.getMessage());
                }
            });
        } catch (Exception e) {
            // Any exception from file handling or from starting the upload is printed, and the
            // thread ends without telling anyone.
            e.printStackTrace();
        }
    }
}
