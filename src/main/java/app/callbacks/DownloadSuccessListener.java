package app.callbacks;

import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listener for a successful game file download.
 */
public final class DownloadSuccessListener implements OnSuccessListener
{
    public final f_2 owner;
    public final long version;
    public DownloadSuccessListener(final f_2 o,final long v){
        this.owner=o;
        this.version=v;
    }

    /**
     * versionCache on the owner is set to the downloaded version before f_2.reportDownloadFileSuccess() runs.
     */
    @Override
    public final void onSuccess(final Object o) {
        final com.google.firebase.storage.FileDownloadTask.TaskSnapshot state = (com.google.firebase.storage.FileDownloadTask.TaskSnapshot) o;
        LogUtil.logDebug("downloadGameFile success");
        owner.versionCache =this.version;
        f_2.reportDownloadFileSuccess();
    }
}
