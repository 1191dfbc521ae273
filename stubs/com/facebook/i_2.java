// Stand-in for the Facebook SDK's result callback under the obfuscated name the code implements
// (a = onError).
package com.facebook;

public interface i_2 {
    void onSuccess(Object result);

    void onCancel();

    void a(FacebookException error);
}
