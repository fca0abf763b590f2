package com.brironix.onphotos;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Opens the preview of the tapped item only after the interstitial closes, so selectedPosition
 * must already hold that item's index.
 */
class MyCreationAdListener implements InterstitialAdListener {

	final PN_MyCreationActivity activity;
	
	MyCreationAdListener(PN_MyCreationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(Ad ad, AdError error) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		try {
			SharedState.bmp = BitmapFactory.decodeFile(activity.filePaths[activity.selectedPosition]);
			SharedState.position = activity.selectedPosition;
			Intent imagePreview = new Intent(activity, PN_ShareActivity.class);
			imagePreview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(imagePreview);
			activity.finish();
		}
		catch (Exception e) {
		}
		// The reload sits outside the try, so it still runs when opening the preview throws and
		// this screen stays.
		if (!activity.isFinishing()) activity.interstitialAd.loadAd();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

}
