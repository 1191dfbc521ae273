// Stand-in for Google Sign-In: a plain sign-in stand-in. The sign-in intent opens SignInHubActivity, which
// answers with a local fake account (made once and kept in the app's preferences) or, when backed out of,
// with no data (cancelled: ApiException 12501). The signed-in account is kept until signOut().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * No Google account or server is involved: every sign-in succeeds with the same local account,
 * whose email and name are fixed, and its granted scopes grow across sign-ins until signOut clears
 * them.
 */
public final class GoogleSignIn {
    static final String PREFS = "gms_signin_standin";
    static final String EXTRA_ID = "googleSignInAccount.id";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";
    static final String EXTRA_NAME = "googleSignInAccount.name";
    static final String EXTRA_SCOPES = "googleSignInAccount.scopes";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext(), options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean("signedIn", false)) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString("id", ""), prefs.getString("email", ""), prefs.getString("name", ""),
                scopes(prefs.getString("scopes", "")));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.scopes.containsAll(Arrays.asList(scopes));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(12501, "Sign in cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_NAME), scopes(data.getStringExtra(EXTRA_SCOPES))));
    }

    // The local fake account with the given scopes granted; remembered as signed in.
    static GoogleSignInAccount signIn(Context context, Set<Scope> requested) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = String.valueOf(100000000000000000L + (UUID.randomUUID().getMostSignificantBits() & 0x3ffffffffffffL));
        }
        Set<Scope> granted = scopes(prefs.getString("scopes", ""));
        granted.addAll(requested);
        GoogleSignInAccount account = new GoogleSignInAccount(id, "player@example.com", "Local Player", granted);
        prefs.edit().putBoolean("signedIn", true).putString("id", account.id).putString("email", account.email)
                .putString("name", account.displayName).putString("scopes", join(granted)).commit();
        return account;
    }

    static void signOut(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("signedIn", false).putString("scopes", "").commit();
    }

    static String join(Set<Scope> scopes) {
        StringBuilder out = new StringBuilder();
        for (Scope s : scopes) {
            out.append(out.length() == 0 ? "" : " ").append(s);
        }
        return out.toString();
    }

    static Set<Scope> scopes(String text) {
        Set<Scope> set = new LinkedHashSet<>();
        for (String s : (text == null ? "" : text).split(" ")) {
            if (!s.isEmpty()) {
                set.add(new Scope(s));
            }
        }
        return set;
    }
}
