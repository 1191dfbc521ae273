package com.facebook.analytics.bridge;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import org.json.JSONObject;

/** raFeseEVSS: the config document was read; the native side gets its id and its data as JSON. */
public final class f_2$i implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot doc = (DocumentSnapshot) result;
        Map<String, Object> data = doc == null ? null : doc.getData();
        if (data == null) {
            f_2.nRdFSeMjCon("", "");
        } else {
            f_2.nRdFSeMjCon(doc.getId(), new JSONObject(data).toString());
        }
    }
}
