/*
 * Dismisses the dialog this listener was built with when the clicked view is tapped; the activity
 * is stored but onClick does not use it.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PN_HomeActivity activity;
    final Dialog dialog;

    DialogDismissListener(PN_HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
