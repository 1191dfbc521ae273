// Stand-in for the Facebook SDK's app invite dialog: shows offline and answers success; the
// static show uses a dialog of its own, as the SDK's does.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog extends FacebookDialogBase<AppInviteContent, AppInviteDialog.Result> {
    public static final class Result {
        private final Bundle data;

        Result(Bundle data) {
            this.data = data;
        }

        public Bundle getData() {
            return data;
        }
    }

    public AppInviteDialog(Activity activity) {
        super(activity, 64208);
    }

    public static void show(Activity activity, AppInviteContent content) {
        new AppInviteDialog(activity).show(content);
    }

    @Override
    protected String describe(AppInviteContent content) {
        return content.getApplinkUrl() + " preview=" + content.getPreviewImageUrl();
    }

    @Override
    protected Result resultFor(AppInviteContent content) {
        Bundle data = new Bundle();
        data.putBoolean("didComplete", true);
        return new Result(data);
    }
}
