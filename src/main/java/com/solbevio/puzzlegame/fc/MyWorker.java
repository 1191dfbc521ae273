/*
 * Background job that FcmMessagService queues for data messages; it only logs and reports success,
 * so WorkManager neither retries nor reschedules it.
 */
package com.solbevio.puzzlegame.fc;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    private static String TAG = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");

    public MyWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public @NonNull Result doWork() {
        // Runs on a WorkManager background thread, not on the main thread.
        Log.d(TAG,com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
