/*
 * Negative-button handler for the exit confirmation built by ExitDialogClickListener: cancelling
 * closes only the dialog and leaves the home screen running.
 */
package com.brironix.onphotos;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDialogClickListener implements OnClickListener {
    final ExitDialogClickListener owner;

    CancelDialogClickListener(ExitDialogClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
