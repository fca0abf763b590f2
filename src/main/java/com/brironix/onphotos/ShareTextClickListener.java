/*
 * Builds a plain-text send intent from the text view's content at the moment of the click, and
 * wraps it in a chooser so the user picks the receiving app each time.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;

// Shares the shown text inside PN_ShayriDisplayActivity.
class ShareTextClickListener implements View.OnClickListener {
    final PN_ShayriDisplayActivity activity;

    ShareTextClickListener(PN_ShayriDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.textView.getText().toString());
        activity.startActivity(Intent.createChooser(intent, "Share Text"));
    }
}
