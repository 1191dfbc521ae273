/*
 * On success, converts the document's field map to a JSON string, passes it to f_2.sFisLUD on the
 * HandlerUtil.instance handler, and then calls f_2.fisLUUI. A null snapshot posts nothing.
 */
package app.callbacks;

import util.HandlerUtil;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import org.json.JSONObject;

public final class DocumentSnapshotListener implements OnSuccessListener {
    @Override
    public final void onSuccess(final Object o) {
        handleSnapshot((DocumentSnapshot) o);
    }

    public static void handleSnapshot(final DocumentSnapshot doc) {
        if (null != doc) {
            // A zero delay still moves both calls onto the handler's thread. A document with no
            // data stores an empty string, and fisLUUI runs in either case.
            HandlerUtil.instance.postDelayed(() -> {
                final Map<String, Object> infoboxes = doc.getData();
                    if (null != infoboxes) {
                        f_2.sFisLUD((new JSONObject(infoboxes)).toString());
                    } else {
                        f_2.sFisLUD("");
                    }
                    f_2.fisLUUI();
            }, 0L);
        }
    }
}
