// Stand-in for the Facebook SDK's callback manager under the obfuscated name the code uses;
// b_2.a() is its factory. CallbackManager is the same type under its own name.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface h_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class b_2 {
        private b_2() {
        }

        public static h_2 a() {
            return new CallbackManagerImpl();
        }
    }
}
