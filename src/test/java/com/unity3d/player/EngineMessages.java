package com.unity3d.player;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.robolectric.Shadows.shadowOf;

/** Collects what the engine stand-in is sent (its printed UnitySendMessage lines) during a test. */
public class EngineMessages extends ExternalResource {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream saved;

    @Override
    protected void before() {
        saved = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @Override
    protected void after() {
        System.setOut(saved);
    }

    /** Lets posted and delayed main-thread work and background threads run for the given time. */
    public void run(long millis) throws InterruptedException {
        for (long t = 0; t <= millis; t += 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            SystemClock.sleep(500);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean sent(String objectMethodMessage) {
        return out.toString().contains("UnitySendMessage " + objectMethodMessage);
    }

    public void clear() {
        out.reset();
    }

    public String all() {
        return out.toString();
    }
}
