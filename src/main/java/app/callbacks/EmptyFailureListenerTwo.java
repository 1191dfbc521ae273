/*
 * Does nothing on failure, so the attached task's exception is silently dropped.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class EmptyFailureListenerTwo implements OnFailureListener
{
    @Override
    public final void onFailure(@NonNull final Exception ex){}
}
