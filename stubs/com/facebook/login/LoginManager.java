// Stand-in for the Facebook SDK's login manager, a plain sign-in stand-in: a login signs in to the
// local fake account of the Graph replacement with the asked permissions, unless the next login
// was set to be cancelled (setNextLoginCancelled, for tests and scripts); the result comes on the
// main looper through the callback manager to the callback registered on it.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    static final int REQUEST_CODE = 64206;
    private static LoginManager instance;
    private static boolean cancelNext;

    private CallbackManagerImpl callbackManager;
    private AccessToken pending;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    // For tests and scripts: the next login ends cancelled.
    public static synchronized void setNextLoginCancelled(boolean cancelled) {
        cancelNext = cancelled;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // There is no check of permission kinds here: the SDK throws when read and publish
        // permissions are passed to the wrong one of these two methods, while this stub grants
        // whatever is asked.
        logIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        register(manager, callback);
    }

    public void logOut() {
        // Only clears the token; the SDK's logOut also clears the current profile.
        AccessToken.setCurrentAccessToken(null);
    }

    private void register(Object manager, final Object callback) {
        CallbackManagerImpl impl = CallbackManagerImpl.of(manager);
        synchronized (this) {
            callbackManager = impl;
        }
        impl.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            AccessToken token;
            synchronized (LoginManager.this) {
                token = pending;
                pending = null;
            }
            if (resultCode == Activity.RESULT_OK && token != null) {
                CallbackManagerImpl.deliver(callback, new LoginResult(token), false, null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CallbackManagerImpl.deliver(callback, null, true, null);
            } else {
                CallbackManagerImpl.deliver(callback, null, false,
                        new FacebookException(data == null ? "Login failed" : data.getStringExtra("error")));
            }
            return true;
        });
    }

    private void logIn(Activity activity, Collection<String> permissions) {
        // The SDK makes this check when getInstance first builds the manager; here it happens at
        // each login, so getInstance works before initialization.
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        final boolean cancelled;
        synchronized (LoginManager.class) {
            cancelled = cancelNext;
            cancelNext = false;
        }
        final Collection<String> asked = new ArrayList<>(permissions);
        new Handler(Looper.getMainLooper()).post(() -> {
            int resultCode = Activity.RESULT_CANCELED;
            if (!cancelled) {
                AccessToken token = AccessToken.forLocalAccount(asked);
                AccessToken.setCurrentAccessToken(token);
                synchronized (LoginManager.this) {
                    pending = token;
                }
                resultCode = Activity.RESULT_OK;
            }
            CallbackManagerImpl manager;
            synchronized (LoginManager.this) {
                manager = callbackManager;
            }
            if (manager != null) {
                manager.onActivityResult(REQUEST_CODE, resultCode, new Intent());
            }
        });
    }
}
