// Stand-in for the Facebook SDK's share dialog: shares a link offline and answers with a post id.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.UUID;

public class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result> {
    public ShareDialog(Activity activity) {
        super(activity, 64207);
    }

    /**
     * Only link content counts as showable here, while the SDK also accepts other content types,
     * such as photos, when the device can handle them.
     */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    @Override
    protected String describe(ShareContent content) {
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            return link.getContentUrl() + " title=" + link.getContentTitle() + " description=" + link.getContentDescription();
        }
        return String.valueOf(content.getContentUrl());
    }

    @Override
    protected Sharer.Result resultFor(ShareContent content) {
        return new Sharer.Result(UUID.randomUUID().toString());
    }
}
