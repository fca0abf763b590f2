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
		// above 10 keeps the previous zoomLevel.
		if (progress == 10) {
			activity.zoomLevel = 1.0;
		} else if (progress == 9) {
			activity.zoomLevel = 0.9;
		} else if (progress == 8) {
			activity.zoomLevel = 0.8;
		} else if (progress == 7) {
			activity.zoomLevel = 0.7;
		} else if (progress == 6) {
			activity.zoomLevel = 0.6;
		} else if (progress == 5) {
			activity.zoomLevel = 0.5;
		} else if (progress == 4) {
			activity.zoomLevel = 0.4;
		} else if (progress == 3) {
			activity.zoomLevel = 0.3;
		} else if (progress == 2) {
			activity.zoomLevel = 0.2;
		} else if (progress == 1) {
			activity.zoomLevel = 0.1;
		}

		activity.sub1Image.setAlpha(Float.valueOf(String.valueOf(activity.zoomLevel)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Releasing the bar only clears textEnabled, because the alpha was already applied while
		// dragging.
		if(activity.textEnabled){

			activity.textEnabled = false;

		}


	}

}
