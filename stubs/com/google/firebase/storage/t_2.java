// Working replacement for Firebase Cloud Storage's upload task under its obfuscated name; b_2 is its snapshot.
package com.google.firebase.storage;

public class t_2 extends n_2<t_2.b_2> {
    public static class b_2 {
        final long bytes;

        b_2(long bytes) {
            this.bytes = bytes;
        }
    }
}
