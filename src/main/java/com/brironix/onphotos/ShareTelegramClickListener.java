/*
 * Shares the bitmap in SharedState.bmp with one app chosen by package: the activity's getImageUri
 * writes it to the media store, and the URI goes out as EXTRA_STREAM.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareTelegramClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareTelegramClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        // The chooser can only show targets inside this package; without it installed, no activity
        // matches.
        intent.setPackage("org.telegram.messenger");
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
