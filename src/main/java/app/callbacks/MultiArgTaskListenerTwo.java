/*
 * Keeps an owner and three strings fixed at construction. Every completion, whether it succeeded
 * or failed, first goes to TaskResults.recordSignedIn. Only then is f_2.getSignedInStatic read.
 * Its result chooses between passing the strings to downloadGameFileWithMetaStatic and reporting
 * through reportGetMetaDataFailedStatic. Neither path is retried.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Same flow as MultiArgTaskCompleteListener: three strings are forwarded after a passing signed-in
 * check, and otherwise reportGetMetaDataFailedStatic gets the owner only.
 */
public final class MultiArgTaskListenerTwo implements OnCompleteListener<Object>
{
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final f_2 owner;
    public MultiArgTaskListenerTwo(final f_2 o,final String s1,final String s2,final String s3){
        this.owner = o;
        this.arg1 = s1;
        this.arg2 = s2;
        this.arg3 = s3;
    }

    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.downloadGameFileWithMetaStatic(this.owner, this.arg1, this.arg2, this.arg3);
        } else {
            f_2.reportGetMetaDataFailedStatic(this.owner);
        }
    }
}
