/*
 * Opens the tapped creation on the share screen, showing a loaded interstitial first when there is
 * one. Without an ad, it decodes filePaths[position] into SharedState.bmp, records the position,
 * and replaces this screen with PN_ShareActivity.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class MyCreationItemClickListener implements AdapterView.OnItemClickListener {
	
	final PN_MyCreationActivity activity;
	
	MyCreationItemClickListener(PN_MyCreationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) 
	{

		// Set first because the ad-dismiss listener reads selectedPosition to open this same item.
		activity.selectedPosition = position;
		
		// When the ad is shown, this method does not navigate; opening the item is left to the
		// ad's callbacks.
		if((activity.interstitialAd != null) && (activity.interstitialAd.isAdLoaded())){
			activity.interstitialAd.show();
		}else{
			// Any exception, such as a position outside filePaths, is swallowed and the user stays
			// on the list.
			try {
				SharedState.bmp = BitmapFactory.decodeFile(activity.filePaths[position]);
				SharedState.position = position;
				Intent imagePreview = new Intent(activity, PN_ShareActivity.class);
				imagePreview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(imagePreview);
				activity.finish();
			}
			catch (Exception e) {
			}

		}
	
	}
}
