package mediation;

import androidx.annotation.NonNull;

/** Told when a waterfall round has ended (the winner's network and price are then readable). */
public interface WaterfallCallback {

    void onFinished(@NonNull AdWaterfallListener waterfall);
}
