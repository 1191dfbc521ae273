// Stand-in for the Facebook SDK's access token.
// The current token belongs to the local fake account of the Graph replacement (GraphStore);
// it is kept in the app's shared preferences so a login outlives a restart, until logOut.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class AccessToken {
    private static final String PREFS = "com.facebook.AccessTokenManager";
    private static AccessToken current;
    private static boolean loaded;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    private AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        if (!loaded) {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                loaded = true;
                String token = prefs.getString("token", null);
                if (token != null) {
                    current = new AccessToken(token, prefs.getString("user_id", ""),
                            new LinkedHashSet<>(prefs.getStringSet("permissions", new LinkedHashSet<String>())));
                }
            }
        }
        return current;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    // For the login stand-in: a new token of the local fake account with the asked permissions
    // added to those the current token has.
    public static synchronized AccessToken forLocalAccount(Collection<String> asked) {
        AccessToken old = getCurrentAccessToken();
        Set<String> permissions = new LinkedHashSet<>();
        if (old != null) {
            permissions.addAll(old.permissions);
        }
        permissions.addAll(asked);
        return new AccessToken(UUID.randomUUID().toString().replace("-", ""), GraphStore.myId(), permissions);
    }

    // Sets (or with null clears) the current token, kept in the app's shared preferences.
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
        loaded = true;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            if (token == null) {
                prefs.edit().clear().commit();
            } else {
                prefs.edit().putString("token", token.token).putString("user_id", token.userId)
                        .putStringSet("permissions", token.permissions).commit();
            }
        }
    }

    private static SharedPreferences prefs() {
        Context context = FacebookSdk.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
