/*
 * Shows or hides a banner's container layout as AdMob reports on the banner. A load failure hides
 * the layout and logs the error code under the tag "error", and a successful load shows it.
 * onAdOpened only defers to the base listener.
 */
package com.brironix.onphotos;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

class AdBannerListener extends com.google.android.gms.ads.AdListener {
    final PN_StatusActivity activity;
    final RelativeLayout layout;

    AdBannerListener(PN_StatusActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        layout.setVisibility(View.GONE);
        Log.e("error", i + "");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
