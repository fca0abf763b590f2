/*
 * Positive-button handler for the exit confirmation: it finishes the home activity, which it
 * reaches through the owning ExitDialogClickListener.
 */
package com.brironix.onphotos;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ExitConfirmClickListener implements OnClickListener {
    final ExitDialogClickListener owner;

    ExitConfirmClickListener(ExitDialogClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.homeActivity.finish();
    }
}
