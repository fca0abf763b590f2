/*
 * Shows or hides the banner's container layout according to the ad load result, and logs the error
 * code when loading fails.
 */
package com.brironix.onphotos;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

	final PN_MyCreationActivity activity;
	final RelativeLayout layout;

	BannerAdListener(PN_MyCreationActivity activity, RelativeLayout layout) {
		super();
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

		super.onAdFailedToLoad(errorCode);

		// GONE rather than INVISIBLE, so an empty banner takes up no screen space.
		layout.setVisibility(View.GONE);
		Log.e("error", "" + errorCode);
	}

	@Override
	public void onAdOpened() {

		super.onAdOpened();
	}

	@Override
	public void onAdLoaded() {

		super.onAdLoaded();
		layout.setVisibility(View.VISIBLE);
	}

}
