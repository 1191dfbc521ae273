package invite;

import android.app.Activity;
import android.content.Intent;

import com.facebook.analytics.bridge.h_2;

/**
 * Invites friends to the game (h_2.gFbFdIg): sends the message as plain text through the system
 * share sheet of the activity. Does nothing without an activity.
 */
public class FriendInviter {
    public Activity activity = null;

    public void invite(String message, boolean withChooser) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        h_2.startActivitySafe(activity, withChooser ? Intent.createChooser(intent, null) : intent);
    }
}
