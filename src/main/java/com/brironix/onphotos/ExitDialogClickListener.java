package com.brironix.onphotos;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ExitDialogClickListener implements OnClickListener {
    final PN_HomeActivity homeActivity;

    ExitDialogClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    /**
     * The shared alertBuilder is reconfigured on every click; Yes finishes the home activity, No
     * only cancels the dialog.
     */
    @Override
    public void onClick(View v) {

        homeActivity.alertBuilder.b(R.string.dialog_message);
        homeActivity.alertBuilder.c(R.string.app_name);
        homeActivity.alertBuilder.a("Do you want to close this application ?");
        homeActivity.alertBuilder.a(false);
        homeActivity.alertBuilder.b("Yes", new ExitConfirmClickListener(this));
        homeActivity.alertBuilder.a("No", new CancelDialogClickListener(this));

        AlertDialog alert = homeActivity.alertBuilder.a();

        alert.setTitle(homeActivity.getString(R.string.app_name));
        alert.show();
    }
}
