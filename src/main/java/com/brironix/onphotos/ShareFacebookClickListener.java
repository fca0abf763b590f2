/*
 * Shares SharedState.bmp as a JPEG stream through a send intent, wrapped in a chooser.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

	class ShareFacebookClickListener implements View.OnClickListener{
		final PN_ShareActivity activity;
		
		ShareFacebookClickListener(PN_ShareActivity activity) {
			this.activity = activity;
		}


		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, activity.getImageUri(activity.getApplicationContext(),SharedState.bmp));
			// setPackage limits the send intent to this one app package.
			intent.setPackage("com.facebook.katana");
			activity.startActivity(Intent.createChooser(intent, "Share Image"));

		}

	}
