/*
 * Closes the given dialog when its view is tapped; the click does not use the stored activity.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{

	final Dialog dialog;
	final PhotoStatusActivity activity;
	
	DismissDialogClickListener(PhotoStatusActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
