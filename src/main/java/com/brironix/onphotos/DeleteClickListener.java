/*
 * Builds and shows a non-cancelable confirmation dialog on the share screen's shared alertBuilder.
 * "Yes" goes to DeleteConfirmListener and "No" to CancelDialogListener, and both receive this
 * listener so they can reach the activity.
 */
package com.brironix.onphotos;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
	final PN_ShareActivity activity;
	
	DeleteClickListener(PN_ShareActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {

		activity.alertBuilder.setMessage(R.string.dialog_message)
		.setTitle(R.string.app_name);
		activity.alertBuilder.setMessage("Do you really want to delete this Photo?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DeleteConfirmListener(this))
		.setNegativeButton("No", new CancelDialogListener(this));

		AlertDialog alert = activity.alertBuilder.create();
		alert.setTitle("Delete Alert");
		alert.show();

	}
}
