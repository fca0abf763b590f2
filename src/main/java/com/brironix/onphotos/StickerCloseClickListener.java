/*
 * Cancels the activity's secondaryDialog, reaching the activity through the parent sticker button
 * listener.
 */
package com.brironix.onphotos;

import android.view.View;

class StickerCloseClickListener implements View.OnClickListener{
	
	final StickerButtonClickListener parent;
	
	StickerCloseClickListener(StickerButtonClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.secondaryDialog.cancel();

	}

}
