/*
 * Opens PhotoStatusActivity from home and shows the interstitial first when one is loaded. In that
 * case HomeInterstitialAdListener starts the activity once the ad is dismissed, so each tap
 * launches the activity on one path only.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PhotoStatusOpenClickListener implements OnClickListener {
    final PN_HomeActivity homeActivity;

    PhotoStatusOpenClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (homeActivity.interstitialAd != null && homeActivity.interstitialAd.isAdLoaded()) {
            homeActivity.interstitialAd.show();
        } else {

            Intent intent = new Intent(homeActivity, PhotoStatusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(intent);
        }
    }
}
