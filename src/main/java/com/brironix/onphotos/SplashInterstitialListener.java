/*
 * Reacts to an Audience Network interstitial shown on the splash screen. Only dismissal does
 * anything: it opens PN_HomeActivity, finishes the splash and starts loading the same
 * interstitialAd again. Every other event, including errors, is ignored.
 */
package com.brironix.onphotos;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SplashInterstitialListener implements InterstitialAdListener {
    final PN_Splash_Screen screen;

    SplashInterstitialListener(PN_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        screen.startActivity(new Intent(screen, PN_HomeActivity.class));
        screen.finish();
        screen.interstitialAd.loadAd();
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
    public void onLoggingImpression(Ad ad) {
    }
}
