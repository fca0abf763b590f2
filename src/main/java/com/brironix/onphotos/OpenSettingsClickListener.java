/*
 * Closes the dialog and opens the system app-details settings page for this app so the user can
 * grant a permission. A short toast then asks for it.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

class OpenSettingsClickListener implements View.OnClickListener{

	final Dialog dialog;
	final PhotoStatusActivity activity;
	
	OpenSettingsClickListener(PhotoStatusActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A "package" URI carrying this app's own package name selects this app's details page.
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivity(intent);
		Toast.makeText(activity.getApplicationContext(), "Please Give Permission PN_StatusActivity !!!", Toast.LENGTH_SHORT).show();
	}

}
