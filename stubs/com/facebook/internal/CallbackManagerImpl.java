// Part of the Facebook SDK stand-in: the callback manager. Login and dialogs register a handler
// per request code and return their results through onActivityResult.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public synchronized void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback;
        synchronized (this) {
            callback = callbacks.get(requestCode);
        }
        // Only looks at callbacks registered on this instance; the SDK's version also falls back
        // to static callbacks registered for the request code.
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public static CallbackManagerImpl of(Object callbackManager) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        return (CallbackManagerImpl) callbackManager;
    }

    // Hands a result to a FacebookCallback.
    @SuppressWarnings("unchecked")
    public static void deliver(Object callback, Object result, boolean cancelled, FacebookException error) {
        if (callback instanceof FacebookCallback) {
            FacebookCallback<Object> cb = (FacebookCallback<Object>) callback;
            if (error != null) {
                cb.onError(error);
            } else if (cancelled) {
                cb.onCancel();
            } else {
                cb.onSuccess(result);
            }
        }
    }
}
