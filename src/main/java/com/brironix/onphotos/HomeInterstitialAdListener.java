/*
 * Handles the home screen's interstitial ad. Only dismissal acts: it opens PhotoStatusActivity and
 * then requests a new ad, so a later tap handled by PhotoStatusOpenClickListener can show an ad
 * again.
 */
package com.brironix.onphotos;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class HomeInterstitialAdListener implements InterstitialAdListener {
    final PN_HomeActivity homeActivity;

    HomeInterstitialAdListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(homeActivity, PhotoStatusActivity.class);
        // If PhotoStatusActivity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeActivity.startActivity(intent);
        homeActivity.interstitialAd.loadAd();

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
