package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final PN_ShareActivity activity;

    ShareButtonClickListener(PN_ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Like the per-app buttons, but the chooser offers every app that takes an image.
     */
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.activity.getImageUri(this.activity.getApplicationContext(), SharedState.bmp));
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
