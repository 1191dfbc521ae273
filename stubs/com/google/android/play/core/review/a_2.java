// Stand-in for Play In-App Review's manager factory under its obfuscated name: a(context) the manager.
package com.google.android.play.core.review;

import android.content.Context;

public class a_2 {
    public static z6.a_2 a(Context context) {
        return new z6.a_2(new ReviewInfo());
    }
}
