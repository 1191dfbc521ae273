package tasks;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The "commoncfg" collection was read: its documents go to the native side as one JSON object,
 * document id to document data.
 */
public final class CommonConfigSuccessListener implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        if (result == null) {
            return;
        }
        JSONObject configs = new JSONObject();
        for (DocumentSnapshot doc : ((QuerySnapshot) result).getDocuments()) {
            Map<String, Object> data = doc.getData();
            if (data != null) {
                try {
                    configs.put(doc.getId(), new JSONObject(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        f_2.sFisLGC(configs.toString());
    }
}
