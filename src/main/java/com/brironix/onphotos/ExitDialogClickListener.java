/*
 * Builds and shows the exit confirmation from the home activity's shared alertBuilder, wiring Yes
 * to ExitConfirmClickListener and No to CancelDialogClickListener.
 */
package com.brironix.onphotos;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ExitDialogClickListener implements OnClickListener {
    final PN_HomeActivity homeActivity;

    ExitDialogClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {

        homeActivity.alertBuilder.setMessage(R.string.dialog_message);
        homeActivity.alertBuilder.setTitle(R.string.app_name);
        // This literal replaces the resource message set two lines above, so it is the text the
        // dialog shows.
        homeActivity.alertBuilder.setMessage("Do you want to close this application ?");
        // The dialog cannot be cancelled, so back presses and outside taps do not close it; the
        // user must choose Yes or No.
        homeActivity.alertBuilder.setCancelable(false);
        homeActivity.alertBuilder.setPositiveButton("Yes", new ExitConfirmClickListener(this));
        homeActivity.alertBuilder.setNegativeButton("No", new CancelDialogClickListener(this));

        AlertDialog alert = homeActivity.alertBuilder.create();

        alert.setTitle(homeActivity.getString(R.string.app_name));
        alert.show();
    }
}
