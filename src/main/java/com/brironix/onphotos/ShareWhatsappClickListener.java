/*
 * Sends SharedState.bmp, turned into a media-store URI by PN_ShareActivity.getImageUri, as a JPEG
 * share restricted to the single package set below.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareWhatsappClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareWhatsappClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        // With the package fixed, the chooser shows only this app's share targets, or nothing if
        // it is not installed.
        intent.setPackage("com.whatsapp");
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
