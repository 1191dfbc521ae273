// Stand-in for Google Sign-In: the local fake account (id, email, name, granted scopes).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Unlike the real class, it exposes no ID token, auth code, photo or granted-scope getter.
 */
public class GoogleSignInAccount {
    final String id;
    final String email;
    final String displayName;
    final Set<Scope> scopes;

    GoogleSignInAccount(String id, String email, String displayName, Set<Scope> scopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.scopes = scopes;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
