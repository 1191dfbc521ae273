package com.calratec.sdk.other;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the ANR handling (app.callbacks.AnrListener) stops and starts again; it keeps the
 * process in the started state and binds nothing.
 */
public class BackgroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
