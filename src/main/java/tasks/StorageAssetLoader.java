package tasks;

import android.content.Context;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.f_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Refreshes the built-in MA2 data files (assets "ma2/", copied into the files dir by
 * DefaultConfigLoader) from Firebase Storage: each file whose remote metadata can be read is
 * downloaded next to the copy, moved over it, and handed to the native side again. Starts once.
 */
public final class StorageAssetLoader {

    public static final Companion Companion = new Companion();

    private static final AtomicBoolean started = new AtomicBoolean(false);

    public static final class Companion {

        public void start() {
            Context activity = MJSDK.currentActivity;
            if (activity == null || !MJSDK.getIsUseFiS() || !started.compareAndSet(false, true)) {
                return;
            }
            String[] names;
            try {
                names = activity.getApplicationContext().getAssets().list("ma2");
            } catch (IOException e) {
                return;
            }
            if (names == null) {
                return;
            }
            String root = f_2.fiStDdRtDy();
            for (String name : names) {
                String remotePath = "ma2/" + name;
                f_2.getInstance().fiStRSMd(remotePath, (found, metadata) -> {
                    if (!found) {
                        return;
                    }
                    String downloadPath = root + name + ".download";
                    f_2.getInstance().fiStDdFe(remotePath, downloadPath, root, done -> {
                        if (done && new File(downloadPath).renameTo(new File(root + name))) {
                            LogUtil.logDebug("ma2 data updated: " + name);
                            a_2.rMa2Da(name);
                        }
                    });
                });
            }
        }
    }
}
