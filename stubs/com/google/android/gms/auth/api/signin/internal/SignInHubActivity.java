// Stand-in for Google Sign-In's sign-in screen: signs in the local fake account at once and returns it as the
// result; backing out (or finishing before that) returns RESULT_CANCELED with no data.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.SignInResults;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = SignInResults.signIn(this, getIntent());
        setResult(RESULT_OK, result);
        finish();
    }
}
