package com.brironix.onphotos;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateClickListener implements View.OnClickListener{

	final PhotoStatusActivity activity;
	final PN_TouchImageView imageView;
	
	RotateClickListener(PhotoStatusActivity activity, PN_TouchImageView imageView){
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {
		// Each tap turns photoBitmap a further 90 degrees and replaces it, so a 400x300 image
		// becomes 300x400. Any exception leaves it unchanged.
		Matrix mat = null;
		try{
			mat = new Matrix();
			mat.postRotate(90);
			int w = SharedState.photoBitmap.getWidth();
			int h = SharedState.photoBitmap.getHeight();
			SharedState.photoBitmap = Bitmap.createBitmap(SharedState.photoBitmap, 0, 0, w, h,mat, true);
			imageView.setImageBitmap(SharedState.photoBitmap);
		}
		catch(Exception e){}
		
	}

}
