package account;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The player's account for login type 2: the user signed in to Firebase Auth on the default app.
 * userId is that user's uid, read again on each getInstance(); "" while nobody is signed in.
 */
public final class AccountManager {

    private static final AccountManager instance = new AccountManager();

    public volatile String userId = "";

    public static AccountManager getInstance() {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            instance.userId = user == null ? "" : user.getUid();
        } catch (Exception e) {
            instance.userId = "";
        }
        return instance;
    }
}
