/*
 * Sends the displayed text on to PhotoStatusActivity through SharedState.statusText. When online,
 * AdManager shows an interstitial first and then runs ReturnToPhotoStatusCallback. Offline, the
 * same hand-off runs at once: it stores the text, starts the activity with CLEAR_TOP and finishes
 * this screen.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

// Shows the selected status in PhotoStatusActivity after an optional interstitial ad.
class ShowPhotoStatusClickListener implements View.OnClickListener {
    final PN_ShayriDisplayActivity activity;

    ShowPhotoStatusClickListener(PN_ShayriDisplayActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Both branches must stay in step, because ReturnToPhotoStatusCallback repeats the offline
        // steps.
        if (AdManager.isInternetOn(activity)) {
            AdManager.getInstance().loadintertialads(activity, new ReturnToPhotoStatusCallback(this));
        } else {
            SharedState.statusText = activity.textView.getText().toString();
            Intent intent = new Intent(activity, PhotoStatusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
