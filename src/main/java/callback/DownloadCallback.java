package callback;

/** Told once whether a storage file download ended with the file in place. */
public interface DownloadCallback {
    void onResult(boolean success);
}
