// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): only the members
// that the app calls. Every placement behaves alike, events are posted to the main looper.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
