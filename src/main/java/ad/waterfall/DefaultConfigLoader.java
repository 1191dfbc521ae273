/*
 * Copies the built-in ad config asset to local storage once per process, hands its name to
 * a_2.rMa2Da, and then fires the init callback through tick events. initDefaultConfig guards with
 * defaultCopied and moves the work onto a background thread. loadDefaultFile finds the asset under
 * "ma2" and copies it, and ends the process through ErrorExit if the file is missing or the copy
 * fails.
 */
package ad.waterfall;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.a_2$o;
import com.facebook.analytics.bridge.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import callback.TickManager;
import callback.TickListener;
import callback.InitListener;

import util.StringUtil;
import util.FileNameChecker;
import util.HandlerUtil;

/**
 * 加载sdk默认内置广告配置
 */
public final class DefaultConfigLoader {
    // 单例实例
    public final static DefaultConfigLoader INSTANCE = new DefaultConfigLoader();
    /**
     * 是否已开始拷贝默认数据
     */
    public boolean defaultCopied = false;
    public boolean defaultLoaded = false;
    /**
     * 测试模式：瀑布流的adapter以测试模式加载
     */
    public boolean testMode = false;

    /**
     * 异步加载内置默认配置，只执行一次
     *
     * @param context           activity context
     * @param initCallbackLocal 回调函数
     */
    public static void initDefaultConfig(@NonNull final Context context, @Nullable final a_2$o initCallbackLocal) {
        InitListener initCallback = initCallbackLocal;
        // defaultCopied is set before the work is posted, so a second call returns even while the
        // first copy is still running or after it has failed.
        if (INSTANCE.defaultCopied) {
            return;
        }
        INSTANCE.defaultCopied = true;

        HandlerUtil handler = HandlerUtil.instance;
        final InitListener finalInitCallback1 = initCallback;
        handler.postBackground(() -> loadDefaultFile(context, finalInitCallback1), 0L);
    }

    /**
     * 加载内置配置
     *
     * @param context  Context 内部方法，初始化时调用
     * @param callback 数据初始化回调
     */
    public static void loadDefaultFile(Context context, InitListener callback) {
        InitListener initCallback = callback;

        String filename = "";
        boolean found = false;
        try {
            // File names are matched case-insensitively; an IOException from list leaves found
            // false, which leads to the exit below.
            String[] defaultFiles = context.getApplicationContext().getAssets().list("ma2");
            for (String file : defaultFiles) {
                if (file.equalsIgnoreCase("test_1_android.dat")) {
                    filename = file;
                    found = true;
                    break;
                }
            }
        } catch (IOException ignored) {

        }
        if (!found) {
            // ErrorExit kills the process, so execution does not continue past it.
            ErrorExit.exitWithError("ma2 *****no default file or file error*****", 0);
            filename = "";
        }
        if (StringUtil.isBlank(filename)) {
            ErrorExit.exitWithError("ma2 *****no default file or file error*****", 0);
            return;
        }

        boolean result = false;
        try {
            if (!StringUtil.isBlank(filename)) {
                if (!StringUtil.isBlank(filename)) {
                    if (FileNameChecker.isValid(filename)) {
                        // The target path is the string from f_2.fiStDdRtDy() followed directly by
                        // the file name, with no separator added.
                        File dataFile = new File(com.facebook.analytics.bridge.f_2.fiStDdRtDy() + filename);
                        InputStream is = context.getApplicationContext().getAssets().open("ma2/" + filename);
                        FileOutputStream fos = new FileOutputStream(dataFile);
                        // Copies in 1 KB chunks until read returns -1; an exception at any step
                        // leaves result false, which exits.
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                        is.close();
                        fos.close();
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!result) {
            ErrorExit.exitWithError("ma2 *****copy file error*****", 0);
            return;
        }
        a_2.rMa2Da(filename);


        TickListener listener = new TickListener() {
            /**
             * tick回调
             */
            @Override
            public void onTick() {
                // Each onTick call posts a new b_2 wrapping the callback to the main thread with a
                // 2000 ms delay. The cast needs the callback to be an a_2$o, as initDefaultConfig
                // passes.
                if (initCallback != null) {
                        final InitListener finalInitCallback = initCallback;
                        b_2 runnable = new b_2((a_2$o) finalInitCallback);
                        HandlerUtil.postMain(runnable, 2000L);
                }
            }
        };
        TickManager.instance.addListener(listener);
    }
}
