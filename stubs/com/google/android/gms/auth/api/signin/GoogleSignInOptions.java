// Stand-in for Google Sign-In: what a sign-in asks for (its scopes): DEFAULT_SIGN_IN the default sign-in,
// DEFAULT_GAMES_SIGN_IN the games sign-in. Builder: requestId, requestEmail, requestProfile, requestScopes,
// build.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * DEFAULT_SIGN_IN starts with no scopes here, while the real one already asks for the user id and
 * basic profile, and the builder offers no id-token or server-auth-code requests.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new LinkedHashSet<Scope>());
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(setOf(new Scope("https://www.googleapis.com/auth/games_lite")));

    final Set<Scope> scopes;

    GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    private static Set<Scope> setOf(Scope scope) {
        Set<Scope> set = new LinkedHashSet<>();
        set.add(scope);
        return set;
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final Set<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(options.scopes);
        }

        public Builder requestId() {
            scopes.add(new Scope("openid"));
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public Builder requestProfile() {
            scopes.add(new Scope("profile"));
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            for (Scope s : more) {
                scopes.add(s);
            }
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new LinkedHashSet<>(scopes));
        }
    }
}
