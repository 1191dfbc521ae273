/*
 * Ignores any task failure it is attached to: the exception is not logged, rethrown or passed on.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Empty failure listener.
 */
public final class EmptyFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(@NonNull final Exception ex){}
}
