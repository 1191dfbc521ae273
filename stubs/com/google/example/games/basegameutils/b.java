// Stand-in for the Play Games sample library's GameHelper under its obfuscated name: signs in through the
// Google Sign-In stand-in with the games scope. Members the code calls: w(listener) set the listener,
// v(n) the number of automatic sign-in attempts, r(activity) start (signs in automatically while attempts
// remain), b() user-started sign-in, q(...) activity result, k() signed in, g() the client, s() stop,
// f() sign out. Listener b_2: a() sign-in failed, b() sign-in succeeded.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class b {
    public interface b_2 {
        void a();

        void b();
    }

    private static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleApiClient client;
    private final GoogleSignInOptions options;
    private b_2 listener;
    private int autoSignInAttempts = 3;

    public b(Activity activity, int clientsToUse) {
        this.activity = activity;
        this.client = new GoogleApiClient(activity);
        this.options = new GoogleSignInOptions.Builder(GoogleSignInOptions.q).requestScopes(Games.e).build();
    }

    public void w(b_2 listener) {
        this.listener = listener;
    }

    public void v(int maxAutoSignInAttempts) {
        autoSignInAttempts = maxAutoSignInAttempts;
    }

    public void r(Activity activity) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            connected(true);
        } else if (autoSignInAttempts > 0) {
            autoSignInAttempts--;
            b();
        }
    }

    public void b() {
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), RC_SIGN_IN);
    }

    public void q(int requestCode, int responseCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
            public void onComplete(Task<GoogleSignInAccount> task) {
                connected(task.isSuccessful());
            }
        });
    }

    public boolean k() {
        return client.isConnected();
    }

    public GoogleApiClient g() {
        return client;
    }

    public void s() {
        client.setConnected(false);
    }

    public void f() {
        GoogleSignIn.getClient(activity, options).signOut();
        client.setConnected(false);
    }

    private void connected(boolean ok) {
        client.setConnected(ok);
        if (listener != null) {
            if (ok) {
                listener.b();
            } else {
                listener.a();
            }
        }
    }
}
