package com.brironix.onphotos;

import android.view.View;

// Handles previous button clicks inside PN_ShayriDisplayActivity.
class PreviousClickListener implements View.OnClickListener {
    final PN_ShayriDisplayActivity activity;

    PreviousClickListener(PN_ShayriDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.position == -1) {
                activity.position = 0;
            }
            // Example: at position 0 with no ad loaded, position drops to -1, textArray[-1]
            // throws, and the catch block resets it to 0.
            if (activity.position >= 0) {
                activity.counter = 1;
                // Positions that are multiples of 5 show a loaded ad instead of stepping back, as
                // the next button does.
                if (activity.position % 5 == 0) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                        activity.interstitialAd.show();
                    } else {
                        activity.position--;
                        activity.textView.setText(activity.textArray[activity.position]);
                    }
                } else {
                    activity.position--;
                    activity.textView.setText(activity.textArray[activity.position]);
                }
            }
        } catch (Exception e) {
            if (activity.position == -1) {
                activity.position = 0;
            }
        }
        // Clears the shared first flag on every press.
        if (SharedState.first) {
            SharedState.first = false;
        }
    }
}
