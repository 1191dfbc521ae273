// Stand-in for Google Play Games: the players client; the current player is the signed-in local account.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    private final GoogleSignInAccount account;

    PlayersClient(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player(account.getId(), account.getDisplayName()));
    }
}
