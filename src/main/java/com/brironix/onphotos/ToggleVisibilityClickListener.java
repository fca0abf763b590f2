/*
 * Shows or hides the activity's opacity seek bar on each tap. Any state other than GONE, including
 * INVISIBLE, hides it.
 */
package com.brironix.onphotos;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {

	final PhotoStatusActivity activity;

	ToggleVisibilityClickListener(PhotoStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.opacitySeek.getVisibility() == View.GONE){
			activity.opacitySeek.setVisibility(View.VISIBLE);
		}else{

			activity.opacitySeek.setVisibility(View.GONE);
		}
	}
}
