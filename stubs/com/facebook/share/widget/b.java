// Stand-in for the Facebook SDK's share dialog under the obfuscated name the code uses
// (h = canShow).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class b extends ShareDialog {
    public b(Activity activity) {
        super(activity);
    }

    public static boolean h(Class<? extends ShareContent> contentType) {
        return canShow(contentType);
    }
}
