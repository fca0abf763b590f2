/*
 * Sends the current SharedState.bmp as a JPEG stream to one app, named by the package set on the
 * intent, when its button in PN_ShareActivity is tapped.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareHikeClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareHikeClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        // With the package fixed, the chooser offers only that app's targets, and nothing handles
        // the intent if it is not installed.
        intent.setPackage("com.hike.chat.stickers");
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
