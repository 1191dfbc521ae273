// Stand-in for Firebase core under its obfuscated name: the options type whose builder the bridge uses.
package j7;

import com.google.firebase.FirebaseOptions;

public class i_2 {
    public static class b_2 extends FirebaseOptions.Builder {
    }
}
