/*
 * Dialog button handler that cancels the dialog it belongs to; AdManager.alert uses it for Ok.
 */
package com.brironix.onphotos;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
