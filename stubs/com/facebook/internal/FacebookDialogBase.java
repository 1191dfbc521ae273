// Stand-in for the Facebook SDK's dialog base: registerCallback and show (see h_2, the same base
// under its obfuscated name).
package com.facebook.internal;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public abstract class FacebookDialogBase<CONTENT, RESULT> extends h_2<CONTENT, RESULT> {
    protected FacebookDialogBase(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        register(callbackManager, callback);
    }

    public void show(CONTENT content) {
        showContent(content);
    }
}
