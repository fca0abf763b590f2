/*
 * Saves a snapshot of the status layout when the save button is tapped. A loaded interstitial
 * takes precedence: that tap only shows the ad and saves nothing. Otherwise, once storage
 * permission is granted, the layout main1 is captured through its drawing cache and passed to
 * saveImage with a random UUID as the file name. The caption in SharedState.statusText is then
 * cleared.
 */
package com.brironix.onphotos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.UUID;

// Saves the rendered photo status image inside PhotoStatusActivity.
class SaveImageClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    SaveImageClickListener(PhotoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else if (activity.isStoragePermissionGranted_save()) {
            // Hidden first so the opacity slider is not part of the captured image.
            activity.opacitySeek.setVisibility(View.GONE);
            RelativeLayout relativeLayout = activity.findViewById(R.id.main1);
            relativeLayout.setDrawingCacheEnabled(true);
            activity.filteredBitmap = relativeLayout.getDrawingCache();
            activity.fileName = UUID.randomUUID().toString();
            activity.saveImage(activity.fileName, 50, activity.filteredBitmap);
            // The cache is turned off after saveImage has been handed the bitmap.
            relativeLayout.setDrawingCacheEnabled(false);
            SharedState.statusText = null;
            Toast.makeText(activity.getApplicationContext(), "Please waiting your image saving....", Toast.LENGTH_SHORT).show();
            if (activity.shaderEnabled) {
                activity.shaderEnabled = false;
            }
        }
    }
}
