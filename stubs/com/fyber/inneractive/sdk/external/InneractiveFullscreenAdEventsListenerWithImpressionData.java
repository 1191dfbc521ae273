// Stand-in for the Fyber Marketplace (Inneractive) SDK: full-screen ad events.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData {
    void onAdImpression(InneractiveAdSpot spot);

    void onAdImpression(InneractiveAdSpot spot, ImpressionData impressionData);

    void onAdClicked(InneractiveAdSpot spot);

    void onAdWillOpenExternalApp(InneractiveAdSpot spot);

    void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error);

    void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);

    void onAdDismissed(InneractiveAdSpot spot);
}
