/*
 * Saves the composed image after the save interstitial closes. On dismissal with storage
 * permission granted, it captures the main1 layout's drawing cache and passes that bitmap to
 * saveImage under a random UUID name. It then resets the shared status text and the shader flag.
 * Whether or not the image is saved, it loads the next ad.
 */
package com.brironix.onphotos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.UUID;

class SaveImageAdListener implements InterstitialAdListener {
    final PhotoStatusActivity statusActivity;

    SaveImageAdListener(PhotoStatusActivity activity) {
        statusActivity = activity;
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
        if (statusActivity.isStoragePermissionGranted_save()) {
            // The opacity slider is hidden before the capture so it is not drawn into the saved
            // bitmap.
            statusActivity.opacitySeek.setVisibility(View.GONE);
            RelativeLayout main = (RelativeLayout) statusActivity.findViewById(R.id.main1);
            // The drawing cache is enabled only around the capture and save, then disabled, so the
            // layout stops holding a cached bitmap.
            main.setDrawingCacheEnabled(true);
            statusActivity.filteredBitmap = main.getDrawingCache();
            statusActivity.fileName = UUID.randomUUID().toString();
            statusActivity.saveImage(statusActivity.fileName, 50, statusActivity.filteredBitmap);
            main.setDrawingCacheEnabled(false);

            SharedState.statusText = null;
            Toast.makeText(statusActivity.getApplicationContext(), "Please waiting your image saving....",
                    Toast.LENGTH_SHORT).show();
            if (statusActivity.shaderEnabled) {
                statusActivity.shaderEnabled = false;
            }
        }
        statusActivity.interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
