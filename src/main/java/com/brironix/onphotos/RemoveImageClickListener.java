/*
 * Click handler that hides the opacity seek bar of a PhotoStatusActivity and tells its textPreview
 * to remove its image.
 */
package com.brironix.onphotos;

import android.view.View;

class RemoveImageClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    RemoveImageClickListener(PhotoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.opacitySeek.setVisibility(View.GONE);
        activity.textPreview.removeImage();
    }
}
