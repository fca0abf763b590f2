/*
 * Reacts when the shayri screen's interstitial ad closes. Depending on the screen's counter field,
 * it shows the text entry one before or one after the current one, then loads the next ad.
 */
package com.brironix.onphotos;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShayriInterstitialListener implements InterstitialAdListener
{
	final PN_ShayriDisplayActivity activity;

	ShayriInterstitialListener(PN_ShayriDisplayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad)
	{
	}

	@Override
	public void onInterstitialDismissed(Ad ad)
	{
		// counter 1 steps back one entry and counter 2 steps forward one.
		if (activity.counter == 1)
		{
			try
			{
				// Stepping below index 0 or past the array's end throws before the text changes.
				// The catch then resets position to 0 and leaves the displayed text unchanged.
				activity.position -= 1;
				activity.textView.setText(activity.textArray[activity.position]);
			} catch (Exception ex)
			{
				activity.position = 0;
			}
		}
		if (activity.counter == 2)
		{
			try
			{
				activity.position += 1;
				activity.textView.setText(activity.textArray[activity.position]);
			} catch (Exception ex)
			{
				activity.position = 0;
			}
		}
		activity.interstitialAd.loadAd();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad)
	{
	}

	@Override
	public void onError(Ad arg0, AdError arg1)
	{
	}

	@Override
	public void onAdClicked(Ad arg0)
	{
	}

	@Override
	public void onLoggingImpression(Ad arg0)
	{
	}
}
