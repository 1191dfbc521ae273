// Stand-in for the Facebook SDK's dialog base: registerCallback and show. A dialog shows offline:
// it records what it was given (shown(), for tests) and answers, on the main looper, the callback
// registered on the callback manager for its request code (by any dialog of its kind, as the SDK
// routes the activity result), with the result the dialog gives.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FacebookDialogBase<CONTENT, RESULT> {
    private static final List<String> shown = new ArrayList<>();
    private static final Map<Integer, CallbackManagerImpl> managers = new HashMap<>();
    private static final Map<Integer, Object> pending = new HashMap<>();

    protected final Activity activity;
    private final int requestCode;

    protected FacebookDialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    // For tests: what the dialogs showed, in order.
    public static synchronized String[] shown() {
        return shown.toArray(new String[0]);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        register(callbackManager, callback);
    }

    public void show(CONTENT content) {
        showContent(content);
    }

    protected final void register(Object manager, final Object callback) {
        CallbackManagerImpl impl = CallbackManagerImpl.of(manager);
        synchronized (FacebookDialogBase.class) {
            managers.put(requestCode, impl);
        }
        impl.registerCallback(requestCode, (resultCode, data) -> {
            Object result;
            synchronized (FacebookDialogBase.class) {
                result = pending.remove(requestCode);
            }
            if (resultCode == Activity.RESULT_OK && result != null) {
                CallbackManagerImpl.deliver(callback, result, false, null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CallbackManagerImpl.deliver(callback, null, true, null);
            } else {
                CallbackManagerImpl.deliver(callback, null, false, new FacebookException("Dialog failed"));
            }
            return true;
        });
    }

    protected final void showContent(CONTENT content) {
        if (content == null) {
            throw new FacebookException("No content to show");
        }
        synchronized (FacebookDialogBase.class) {
            shown.add(getClass().getSimpleName() + " " + describe(content));
        }
        final RESULT result = resultFor(content);
        new Handler(Looper.getMainLooper()).post(() -> {
            CallbackManagerImpl callbackManager;
            synchronized (FacebookDialogBase.class) {
                pending.put(requestCode, result);
                callbackManager = managers.get(requestCode);
            }
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
            }
        });
    }

    protected abstract String describe(CONTENT content);

    protected abstract RESULT resultFor(CONTENT content);
}
