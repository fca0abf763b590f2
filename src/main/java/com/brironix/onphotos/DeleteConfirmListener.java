/*
 * Deletes the photo the share screen is showing, looked up by SharedState.position in the
 * activity's filePaths, then returns to the creations list.
 */
package com.brironix.onphotos;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
	
	final DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		
		new File(parent.activity.filePaths[SharedState.position]).delete();
		Intent imagePreview = new Intent(parent.activity.getApplicationContext(), PN_MyCreationActivity.class);
		// CLEAR_TOP reuses a list screen already in the back stack, and finish removes this
		// screen. The result of File.delete is not checked, so the screen changes even if the file
		// remains.
		imagePreview.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		parent.activity.startActivity(imagePreview);
		parent.activity.finish();

	}
}
