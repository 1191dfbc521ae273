package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener with three arguments.
 */
public final class MultiArgTaskCompleteListener implements OnCompleteListener<Object>
{
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final f_2 owner;
    public MultiArgTaskCompleteListener(final f_2 o,final String s1,final String s2,final String p3)
    {
        this.owner = o;
        this.arg1=s1;
        this.arg2=s2;
        this.arg3=p3;
    }

    /**
     * handleTask always runs first. A passing signed-in check forwards the three strings in order; a
     * failing one calls reportGetMetaDataFailedStatic with the owner only.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.downloadGameFileWithMetaStatic(this.owner, arg1,this.arg2,this.arg3);
        } else {
            f_2.reportGetMetaDataFailedStatic(owner);
        }
    }
}
