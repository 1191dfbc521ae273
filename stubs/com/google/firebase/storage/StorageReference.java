// Working replacement for Firebase Cloud Storage: a path in the bucket; reads metadata, deletes, downloads to
// a file, uploads a file (with custom metadata). A missing object fails with StorageException -13010.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    static String join(String base, String child) {
        StringBuilder out = new StringBuilder();
        for (String part : (base + "/" + child).split("/")) {
            if (!part.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(part);
            }
        }
        return out.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, join(path, pathString));
    }

    public Task<StorageMetadata> getMetadata() {
        try {
            // The task is already complete when it is returned, unlike Firebase, which finishes it
            // later from the network, and its metadata has only custom keys, with no name, size or
            // content type.
            return Tasks.forResult(new StorageMetadata(readMeta()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        if (!objectFile().isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path));
        }
        objectFile().delete();
        metaFile().delete();
        return Tasks.forResult(null);
    }

    public UploadTask putFile(Uri file) {
        UploadTask task = new UploadTask();
        upload(task, file, null);
        return task;
    }

    public UploadTask putFile(Uri file, StorageMetadata metadata) {
        UploadTask task = new UploadTask();
        upload(task, file, metadata == null ? null : metadata.custom);
        return task;
    }

    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        // The copy runs on the calling thread before the task is returned, where Firebase
        // downloads in the background.
        download(task, destination);
        return task;
    }

    File objectFile() {
        return new File(storage.objects, path);
    }

    File metaFile() {
        return new File(storage.meta, path + ".json");
    }

    Map<String, String> readMeta() throws Exception {
        if (!objectFile().isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path);
        }
        Map<String, String> custom = new HashMap<>();
        File file = metaFile();
        if (file.isFile()) {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                custom.put(key, json.getString(key));
            }
        }
        return custom;
    }

    void download(FileDownloadTask task, File destination) {
        try {
            File source = objectFile();
            if (!source.isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.finish(task.snapshot(source.length()), null);
        } catch (Exception e) {
            task.finish(null, e instanceof StorageException ? e : new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }

    void upload(UploadTask task, Uri file, Map<String, String> custom) {
        try {
            File target = objectFile();
            target.getParentFile().mkdirs();
            // Only the Uri's path is opened as a local file, so a content Uri fails here with
            // ERROR_UNKNOWN, while Firebase reads it through the content resolver.
            try (InputStream in = new java.io.FileInputStream(new File(file.getPath()));
                 OutputStream out = new java.io.FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            File metaFile = metaFile();
            metaFile.getParentFile().mkdirs();
            Files.write(metaFile.toPath(), new JSONObject(custom == null ? new HashMap<String, String>() : custom).toString()
                    .getBytes(StandardCharsets.UTF_8));
            task.finish(new UploadTask.TaskSnapshot(target.length()), null);
        } catch (Exception e) {
            task.finish(null, new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }
}
