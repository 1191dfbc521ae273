/*
 * Loader for SCAR interstitial and rewarded ads. One QueryProvider is shared by the QueryCollector
 * built in the constructor and by every ad, which receives the query stored for its placement id.
 * Each request builds its ad immediately, then passes the load step as a Runnable to j_2.a. Only
 * when the ad reports loaded is it stored in b under its placement id, so a failed load leaves
 * nothing stored for that placement.
 */
package ads.scar;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;

import scarformats.InterstitialScarAd;
import scarformats.RewardedScarAd;

import scarmodel.AdLoadListener;
import scarmodel.ScarAdRequest;

import scarquery.QueryCollector;
import scarquery.QueryProvider;

public class ScarAdLoader extends i_2 {
    private QueryProvider queryProvider = new QueryProvider();

    /**
     * The collector must share this provider so that the queries it records are the ones each ad
     * later reads.
     */
    public ScarAdLoader(c_2 adaptersMiddleware) {
        super(adaptersMiddleware);
        this.a = new QueryCollector(queryProvider);
    }

    /**
     * Builds an InterstitialScarAd and starts its load; the adListener passed in receives the ad's
     * own events.
     */
    @Override
    public void c(Context context, final ScarAdRequest request, final f_2 adListener) {
        final InterstitialScarAd interstitial = new InterstitialScarAd(
                context, queryProvider.get(request.getPlacementId()), request, d, adListener
        );

        j_2.a(new Runnable() {
            @Override
            public void run() {
                interstitial.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        ScarAdLoader.this.b.put(request.getPlacementId(), interstitial);
                    }
                });
            }
        });
    }

    /**
     * Rewarded counterpart of the interstitial method, with the same store-on-loaded rule.
     */
    @Override
    public void d(Context context, final ScarAdRequest request, g_2 adListener) {
        final RewardedScarAd rewarded = new RewardedScarAd(
                context, queryProvider.get(request.getPlacementId()), request, d, adListener
        );
        j_2.a(new Runnable() {
            @Override
            public void run() {
                rewarded.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        ScarAdLoader.this.b.put(request.getPlacementId(), rewarded);
                    }
                });
            }
        });
    }
}
