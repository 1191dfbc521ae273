// Stand-in for the Play Games sample library's GameHelper: signs in through the Google Sign-In stand-in
// with the games scope. Members the code calls: setup(listener) set the listener, setMaxAutoSignInAttempts(n)
// the number of automatic sign-in attempts, onStart(activity) start (signs in automatically while attempts
// remain), beginUserInitiatedSignIn() user-started sign-in, onActivityResult(...) activity result,
// isSignedIn() signed in, getApiClient() the client, onStop() stop. Obfuscated name the code calls: f()
// (the stand-in signs out). Listener GameHelperListener: onSignInFailed(), onSignInSucceeded().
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

public class GameHelper {
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleApiClient client;
    private final GoogleSignInOptions options;
    private GameHelperListener listener;
    private int autoSignInAttempts = 3;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
        this.client = new GoogleApiClient(activity);
        this.options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestScopes(Games.e).build();
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void setMaxAutoSignInAttempts(int maxAutoSignInAttempts) {
        autoSignInAttempts = maxAutoSignInAttempts;
    }

    public void onStart(Activity activity) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            connected(true);
        } else if (autoSignInAttempts > 0) {
            autoSignInAttempts--;
            beginUserInitiatedSignIn();
        }
    }

    public void beginUserInitiatedSignIn() {
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
            public void onComplete(Task<GoogleSignInAccount> task) {
                connected(task.isSuccessful());
            }
        });
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void onStop() {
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
                listener.onSignInSucceeded();
            } else {
                listener.onSignInFailed();
            }
        }
    }
}
