package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * String task completion listener.
 */
public final class StringTaskCompleteListener implements OnCompleteListener<Object>
{
    public final f_2 owner;
    public final String value;
    public StringTaskCompleteListener(final f_2 o, final String l){
        this.owner = o;
        this.value = l;
    }

    /**
     * After handleTask, a passing signed-in check forwards value. A failing one calls reportInfoboxIsNeedUpdateStatic with 0
     * in place of the value.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.syncInfoboxStatic(this.owner, this.value);
        } else {
            f_2.reportInfoboxIsNeedUpdateStatic(owner, 0);
        }
    }
}
