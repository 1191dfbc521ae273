/*
 * Discards every failure it receives, with nothing logged, rethrown or passed on.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class EmptyFailureListenerThree implements OnFailureListener
{
    @Override
    public final void onFailure(final @NonNull Exception ex){}
}
