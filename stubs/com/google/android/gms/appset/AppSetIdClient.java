// Stand-in for the Google Play services app set id client.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Unlike Play services, the task is already complete and the scope is always app-level.
 */
public class AppSetIdClient {
    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("gms_appset", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
