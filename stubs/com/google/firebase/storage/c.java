// Stand-in for Firebase Cloud Storage's download task under an older obfuscated name: K() cancels.
package com.google.firebase.storage;

public class c extends FileDownloadTask {
    public boolean K() {
        return u();
    }
}
