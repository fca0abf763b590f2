/*
 * When tapped, puts SharedState.bmp into the media store through PN_ShareActivity.getImageUri and
 * offers the resulting URI to the one package the intent names.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareTwitterClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareTwitterClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        // Only activities in this package can receive the intent, so the chooser is empty if it is
        // missing.
        intent.setPackage("com.twitter.android");
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
