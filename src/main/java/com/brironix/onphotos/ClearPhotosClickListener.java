package com.brironix.onphotos;

import android.view.View;

// Hides the opacity control and removes all added images from PhotoStatusActivity.
class ClearPhotosClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    ClearPhotosClickListener(PhotoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both steps run on every click, even when no images have been added.
        activity.opacitySeek.setVisibility(View.GONE);
        activity.textPreview.removeAllImages();
    }
}
