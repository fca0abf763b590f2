/*
 * Opens the gallery picker. When online, it first loads an interstitial and picks from its
 * callback. When offline, it checks storage permission and picks directly.
 */
package com.brironix.onphotos;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {

	final PhotoStatusActivity activity;

	ShowAdClickListener(PhotoStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (AdManager.isInternetOn(activity)) {
			AdManager.getInstance().loadintertialads(activity,
					new StoragePermissionCallback(this));
		} else {
			if (activity.isStoragePermissionGranted_gallery()) {
				activity.pickImage();
			}
		}

	}
}
