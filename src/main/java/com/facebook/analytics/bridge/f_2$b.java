package com.facebook.analytics.bridge;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * rdFSeMjAct: the activity query over the device ids answered. The first matching document's data
 * goes to the native side as JSON with true; no match gives (false, "").
 */
public final class f_2$b implements OnSuccessListener<Object> {
    public final String deviceHash;
    public final String creditKey;

    public f_2$b(String deviceHash, String creditKey) {
        this.deviceHash = deviceHash;
        this.creditKey = creditKey;
    }

    @Override
    public final void onSuccess(Object result) {
        List<DocumentSnapshot> docs = result == null ? null : ((QuerySnapshot) result).getDocuments();
        if (docs != null) {
            for (DocumentSnapshot doc : docs) {
                Map<String, Object> data = doc.getData();
                if (data != null) {
                    f_2.nRdFSeMjAct(true, new JSONObject(data).toString());
                    return;
                }
            }
        }
        f_2.nRdFSeMjAct(false, "");
    }
}
