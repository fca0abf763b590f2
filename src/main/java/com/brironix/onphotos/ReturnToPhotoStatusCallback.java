package com.brironix.onphotos;

import android.content.Intent;

/**
 * Runs when the interstitial flow ends. It passes the current text to PhotoStatusActivity through
 * SharedState.statusText, then closes this screen.
 */
class ReturnToPhotoStatusCallback implements AdManager.Callback {
    final ShowPhotoStatusClickListener owner;

    ReturnToPhotoStatusCallback(ShowPhotoStatusClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void callbackCall() {
        SharedState.statusText = owner.activity.textView.getText().toString();
        Intent intent = new Intent(owner.activity, PhotoStatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
