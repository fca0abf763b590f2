/*
 * Tracks one AdMob interstitial that AdManager loads and reads the manager's shared state. When
 * the ad loads, opens or fails, the static progress dialog is dismissed and cleared. A loaded ad
 * is shown only while the app is in the foreground. On close or load failure the pending callback
 * runs once and is nulled, so navigation is not repeated.
 */
package com.brironix.onphotos;

import android.content.Context;

class InterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdManager owner;
    final Context context;

    InterstitialListener(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (owner.callback != null) {
            owner.callback.callbackCall();
            owner.callback = null;
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
            AdManager.progressDialog = null;
        }
        if (owner.callback != null) {
            owner.callback.callbackCall();
            owner.callback = null;
        }
    }

    @Override
    public void onAdLoaded() {
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
            AdManager.progressDialog = null;
        }
        // isAppIsInBackground stops the ad from appearing over another app when loading finishes
        // after the user has left.
        if (owner.interstitial != null && owner.interstitial.isLoaded() && !owner.isAppIsInBackground(context)) {
            owner.interstitial.show();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
            AdManager.progressDialog = null;
        }
    }
}
