/*
 * Runnable that puts its text on the system clipboard as a plain-text clip labelled "clip label",
 * using the current activity's application context. MJSDK.currentActivity must be non-null when it
 * runs.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.calratec.sdk.base.MJSDK;

public final class ClipboardCopyTask implements Runnable {
    public final String text;

    public ClipboardCopyTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        ((ClipboardManager) MJSDK.currentActivity.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clip label", this.text));
    }
}
