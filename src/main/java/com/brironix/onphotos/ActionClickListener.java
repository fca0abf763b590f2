package com.brironix.onphotos;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    ActionClickListener(PhotoStatusActivity photoStatusActivity) {
        this.activity = photoStatusActivity;
    }

    /**
     * All behaviour lives in PhotoStatusActivity.showTextDialog; this only forwards the click.
     */
    public void onClick(View view) {
        activity.showTextDialog();
    }
}
