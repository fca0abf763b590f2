/*
 * Snapshots the given layout into a bitmap, stores it as the shared photo, starts the activity's
 * EffectLoadTask with argument 1, and closes the crop dialog.
 */
package com.brironix.onphotos;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class ImageCaptureClickListener implements View.OnClickListener{
	
	final PhotoStatusActivity activity;
	final RelativeLayout layout;
	
	ImageCaptureClickListener(PhotoStatusActivity activity, RelativeLayout layout){
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		Bitmap bitmap = PhotoStatusActivity.image_from_view(layout);
		// A null snapshot leaves the crop dialog open and the shared photo unchanged.
		if(bitmap != null){
			SharedState.photoBitmap = bitmap;
			activity.new EffectLoadTask(1).execute();
			activity.cropDialog.dismiss();
		}
	}

}
