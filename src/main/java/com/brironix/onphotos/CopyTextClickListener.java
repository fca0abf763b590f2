/*
 * Reads the displayed text into the activity's currentText field and, when it is not empty, copies
 * it through the system clipboard service and shows a short toast. The enabled flag is then
 * cleared.
 */
package com.brironix.onphotos;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

// Copies the current caption to clipboard inside PN_ShayriDisplayActivity.
class CopyTextClickListener implements View.OnClickListener {
    final PN_ShayriDisplayActivity activity;

    CopyTextClickListener(PN_ShayriDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentText = activity.textView.getText().toString();
        // Empty text copies nothing, shows no toast and leaves enabled as it is.
        if (activity.currentText.length() != 0) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(activity.currentText);
            Toast.makeText(activity.getApplicationContext(), "Copy Successfully", Toast.LENGTH_SHORT).show();
            if (activity.enabled) {
                activity.enabled = false;
            }
        }
    }
}
