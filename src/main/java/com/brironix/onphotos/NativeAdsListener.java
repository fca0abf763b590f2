/*
 * When the home screen's native ads manager reports loaded ads, builds a NativeAdScrollView of
 * HEIGHT_300 ad views, stores it on the activity and appends it to the hscrollContainer layout.
 * Load errors are ignored.
 */
package com.brironix.onphotos;

import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

class NativeAdsListener implements NativeAdsManager.Listener {
    final PN_HomeActivity homeActivity;

    NativeAdsListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdsLoaded() {
        homeActivity.nativeAdScrollView = new NativeAdScrollView(homeActivity, homeActivity.nativeAdsManager,
                NativeAdView.Type.HEIGHT_300);
        // The cast requires hscrollContainer to be a LinearLayout in the home layout.
        LinearLayout hScrollContainer = (LinearLayout) homeActivity.findViewById(R.id.hscrollContainer);
        hScrollContainer.addView(homeActivity.nativeAdScrollView);
    }
}
