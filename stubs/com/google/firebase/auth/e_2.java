// Stand-in for Firebase Auth under an obfuscated name: a(token) makes a Facebook credential.
package com.google.firebase.auth;

public class e_2 {
    public static AuthCredential a(String accessToken) {
        return FacebookAuthProvider.getCredential(accessToken);
    }
}
