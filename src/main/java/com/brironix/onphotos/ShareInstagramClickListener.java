/*
 * On tap, converts SharedState.bmp to a media-store URI through PN_ShareActivity.getImageUri and
 * sends it as a JPEG to the single package set on the intent.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareInstagramClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareInstagramClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        // Restricting the intent to this package means the chooser lists only its share targets,
        // or none when it is absent.
        intent.setPackage("com.instagram.android");
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
