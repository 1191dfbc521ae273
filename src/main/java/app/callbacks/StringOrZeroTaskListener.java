/*
 * Keeps an owner and one string for use on task completion. Every completion first goes to
 * TaskResults.recordSignedIn. A true f_2.getSignedInStatic then sends the string to
 * syncInfoboxStatic, while false sends the constant 0 to reportInfoboxIsNeedUpdateStatic and drops
 * the string, with no second attempt.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Same flow as StringTaskCompleteListener: value is forwarded when the signed-in check passes, and
 * otherwise 0 is passed.
 */
public final class StringOrZeroTaskListener implements OnCompleteListener<Object>
{
    public final f_2 owner;
    public final String value;
    public StringOrZeroTaskListener(final f_2 o,final String l){
        this.owner = o;
        this.value = l;
    }

    @Override
    public final void onComplete(final @NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.syncInfoboxStatic(this.owner, this.value);
        } else {
            f_2.reportInfoboxIsNeedUpdateStatic(this.owner, 0);
        }
    }
}
