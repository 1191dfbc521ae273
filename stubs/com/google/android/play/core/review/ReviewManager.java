// Stand-in for Play In-App Review's manager: requestReviewFlow() requests a review flow,
// launchReviewFlow(activity, info) launches it; both complete successfully (no review screen is shown).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    private final ReviewInfo info;

    public ReviewManager(ReviewInfo info) {
        this.info = info;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(info);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
