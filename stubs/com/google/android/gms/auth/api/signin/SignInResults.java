// Stand-in for Google Sign-In: builds the result data of the stand-in sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class SignInResults {
    private SignInResults() {
    }

    public static Intent signIn(Context context, Intent request) {
        GoogleSignInAccount account = GoogleSignIn.signIn(context.getApplicationContext(),
                GoogleSignIn.scopes(request.getStringExtra(GoogleSignIn.EXTRA_SCOPES)));
        return new Intent().putExtra(GoogleSignIn.EXTRA_ID, account.id).putExtra(GoogleSignIn.EXTRA_EMAIL, account.email)
                .putExtra(GoogleSignIn.EXTRA_NAME, account.displayName).putExtra(GoogleSignIn.EXTRA_SCOPES, GoogleSignIn.join(account.scopes));
    }
}
