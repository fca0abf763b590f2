/*
 * Handles the "No" button of the delete dialog: it only cancels the dialog, leaving the photo in
 * place.
 */
package com.brironix.onphotos;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	
	final DeleteClickListener parent;

	CancelDialogListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
