/*
 * Uploads a local file to Firebase Storage on its own thread and tags it with a version number and
 * extra metadata taken from a JSON object string. The file is first passed to
 * h_2.getInstance().cpFUFC together with a sibling path ending in ".FirebaseTmp". The upload sends
 * that sibling file, but the storage name uses the original file's name. After a successful upload
 * the same version number is saved in PreferenceStore. Failures go to UploadFailureListener.
 */
package app.callbacks;

import android.net.Uri;

import util.PreferenceStore;

import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.f_2;
import com.facebook.analytics.bridge.h_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameFileUploadThread extends Thread
{
    /**
     * useMaxVersion chooses how the next version is derived from localVersion and remoteVersion.
     * The metadata and the saved preference use the same rule.
     */
    public final boolean useMaxVersion;
    public final String objectJson;
    public final String storagePath;
    public final String localPath;
    public final f_2 manager;
    public final long localVersion;
    public final long remoteVersion;
    public GameFileUploadThread(final f_2 manager,final String oj, final String localPath, final String storagePath, final boolean umv, final long lv, final long rv) {
        super();
        this.manager = manager;
        this.objectJson = oj;
        this.localPath = localPath;
        this.storagePath = storagePath;
        this.useMaxVersion = umv;
        this.localVersion = lv;
        this.remoteVersion = rv;
    }

    @Override
    public final void run() {
        super.run();
        setName("MJFbUF");
        final com.google.firebase.storage.StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        // A JSON parse failure only leaves json null. That skips the extra metadata below, but the
        // upload still goes ahead.
        JSONObject json=null;
        try {
            json = new JSONObject(this.objectJson);
        } catch (final JSONException jsonException) {
            jsonException.printStackTrace();
        }
        try {
            final File filePath = new File(this.localPath);
            final File tmpPath = new File(this.localPath + ".FirebaseTmp");

            if (!filePath.exists()) {
                LogUtil.logError("uploadGameFile failed, file not exist");
                return;
            }

            // The sibling file is created empty when missing, before it is passed to cpFUFC.
            if (!tmpPath.exists()) {
                tmpPath.createNewFile();
            }

            final Uri fileUri = Uri.fromFile(filePath);
            final Uri tmpUri = Uri.fromFile(tmpPath);

            final boolean copyState= h_2.getInstance().cpFUFC(filePath, tmpPath);
            // A failed copy or an empty id from getScoresKey ends the thread without uploading or
            // logging.
            if (!copyState) {
                return;
            }
            if (f_2.getScoresKey(this.manager).isEmpty()) {
                return;
            }

            // The object path is storagePath/files/<key>/<name>, where name is the last segment of
            // the original file's URI. For example, "games", key "k1" and /data/save.dat give
            // games/files/k1/save.dat.
            final StorageReference reference = storageReference.child(this.storagePath + "/files/" + f_2.getScoresKey(this.manager) + "/" + fileUri.getLastPathSegment());
            final com.google.firebase.storage.StorageMetadata.Builder builder = new com.google.firebase.storage.StorageMetadata.Builder();
            final long l = 1L;
            // Example: localVersion 3 and remoteVersion 7 give "8" with useMaxVersion and "4"
            // without it.
            if (this.useMaxVersion) {
                builder.setCustomMetadata("version", String.valueOf(l + Math.max(this.localVersion, this.remoteVersion)));
            } else {
                builder.setCustomMetadata("version", String.valueOf(this.localVersion + l));

            }
            // JSON keys are added after "version", so a "version" key in the JSON replaces the
            // computed value in the metadata, but not in the saved preference.
            if (!this.objectJson.isEmpty() && null != json) {
                final Iterator iterator = json.keys();
                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    builder.setCustomMetadata(key, json.optString(key));
                }
            }
            final StorageTask state = reference.putFile(tmpUri, builder.build());
            state.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public final void onSuccess(final Object o) {
                    final com.google.firebase.storage.UploadTask.TaskSnapshot metadata = (com.google.firebase.storage.UploadTask.TaskSnapshot) o;
                    LogUtil.logDebug("uploadGameFile success");
                    // Uses the same version rule as the metadata and saves the result under the
                    // storage user id plus "version" in the "firebase_storage" store.
                    if (GameFileUploadThread.this.useMaxVersion) {
                        PreferenceStore.getInstance().putLong("firebase_storage", GameFileUploadThread.this.manager.getStorageUserId() + "version", (1L + Math.max(GameFileUploadThread.this.localVersion, GameFileUploadThread.this.remoteVersion)));

                    } else {
                        PreferenceStore.getInstance().putLong("firebase_storage", GameFileUploadThread.this.manager.getStorageUserId() + "version", (GameFileUploadThread.this.localVersion + 1L));
                    }
                }
            });
            state.addOnFailureListener(new UploadFailureListener());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
