/*
 * Completion callback that logs a debug line when its task finishes; it never inspects the task,
 * so the line is logged on failure too.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleLogoutListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        LogUtil.logDebug("google lgoout success");
    }
}
