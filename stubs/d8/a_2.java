// Stand-in for the Firebase Realtime Database's error under its obfuscated name: g() the message.
package d8;

import com.google.firebase.database.DatabaseError;

public class a_2 extends DatabaseError {
    public a_2(String message) {
        super(message);
    }

    public String g() {
        return getMessage();
    }
}
