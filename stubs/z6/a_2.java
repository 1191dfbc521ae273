// Stand-in for Play In-App Review's manager under its obfuscated name: a() requests a review flow,
// b(activity, info) launches it; both complete successfully (no review screen is shown).
package z6;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

public class a_2 {
    private final ReviewInfo info;

    public a_2(ReviewInfo info) {
        this.info = info;
    }

    public Task<ReviewInfo> a() {
        return Tasks.forResult(info);
    }

    public Task<Void> b(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
