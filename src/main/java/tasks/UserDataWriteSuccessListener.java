package tasks;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

/** sFisUD: the user document was written. Nothing is reported back. */
public final class UserDataWriteSuccessListener implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        LogUtil.logDebug("firestore user data written");
    }
}
