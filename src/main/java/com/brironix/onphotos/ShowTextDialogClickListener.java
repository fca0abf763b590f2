/*
 * Forwards a click to showTextDialog on the PhotoStatusActivity given at construction, keeping no
 * state of its own.
 */
package com.brironix.onphotos;

import android.view.View;

class ShowTextDialogClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    ShowTextDialogClickListener(PhotoStatusActivity photoStatusActivity) {
        this.activity = photoStatusActivity;
    }

    public void onClick(View view) {
        activity.showTextDialog();
    }
}
