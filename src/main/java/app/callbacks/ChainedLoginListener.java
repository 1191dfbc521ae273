package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On a false f_2.OooO00o(manager), waits on the task from f_2.OooO0Oo(manager).h() and checks
 * again.
 */
public final class ChainedLoginListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String value;

    public ChainedLoginListener(f_2 manager, String id, String data) {
        this.manager = manager;
        this.key = id;
        this.value = data;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        TaskResults.check(task, manager);
        if (f_2.OooO00o(this.manager)) {
            f_2.OooO0O0(this.manager, this.key, this.value);
        } else {
            f_2.OooO0Oo(manager).h().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public void onComplete(@NonNull Task<Object> task) {
                    TaskResults.check(task, ChainedLoginListener.this.manager);
                    if (f_2.OooO00o(ChainedLoginListener.this.manager)) {
                        f_2.OooO0O0(ChainedLoginListener.this.manager, ChainedLoginListener.this.key, ChainedLoginListener.this.value);
                    } else {
                        // The final failure passes value, where TokenLoginListener passes an empty
                        // string.
                        f_2.OooO0o0(ChainedLoginListener.this.manager, ChainedLoginListener.this.value);
                    }
                }
            });
        }
    }
}
