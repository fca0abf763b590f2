/*
 * Reacts to an opacity seek bar. Each progress change writes an alpha from 0.1 to 1.0 into the
 * activity's opacityLevel and applies it to sub1Image. When the user lets go of the bar, it also
 * clears the activity's textEnabled flag.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final PhotoStatusActivity activity;
	
	AlphaSeekBarListener(PhotoStatusActivity activity){
		this.activity = activity;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Maps progress 1 to 10 onto alpha 0.1 to 1.0, e.g. progress 7 gives 0.7. Progress 0 or
		// above 10 keeps the previous opacityLevel.
		if (progress == 10) {
			activity.opacityLevel = 1.0;
		} else if (progress == 9) {
			activity.opacityLevel = 0.9;
		} else if (progress == 8) {
			activity.opacityLevel = 0.8;
		} else if (progress == 7) {
			activity.opacityLevel = 0.7;
		} else if (progress == 6) {
			activity.opacityLevel = 0.6;
		} else if (progress == 5) {
			activity.opacityLevel = 0.5;
		} else if (progress == 4) {
			activity.opacityLevel = 0.4;
		} else if (progress == 3) {
			activity.opacityLevel = 0.3;
		} else if (progress == 2) {
			activity.opacityLevel = 0.2;
		} else if (progress == 1) {
			activity.opacityLevel = 0.1;
		}

		// Runs on every change, including progress 0, so the image gets whatever opacityLevel
		// already held. opacityLevel must be non-null here, or unboxing it with floatValue throws.
		activity.sub1Image.setAlpha(activity.opacityLevel.floatValue());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		if(activity.textEnabled){

			activity.textEnabled = false;

		}


	}

}
