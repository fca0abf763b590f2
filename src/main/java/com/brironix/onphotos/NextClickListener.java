package com.brironix.onphotos;

import android.view.View;

// Handles next button clicks inside PN_ShayriDisplayActivity.
class NextClickListener implements View.OnClickListener {
    final PN_ShayriDisplayActivity activity;

    NextClickListener(PN_ShayriDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Example: at position 10, 10 % 5 is 0, so a loaded ad is shown and position stays 10;
            // without one it moves to 11 and that text is displayed.
            if (activity.position >= 0) {
                if (activity.position % 5 == 0) {
                    activity.counter = 2;
                    if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                        activity.interstitialAd.show();
                    } else {
                        activity.position++;
                        activity.textView.setText(activity.textArray[activity.position]);
                    }
                } else {
                    activity.position++;
                    activity.textView.setText(activity.textArray[activity.position]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An index past the array end throws and lands here; a position of 14 is set back to
            // 13, and any other value is kept.
            if (activity.position == 14) {
                activity.position = 13;
            }
        }
        // Clears the shared second flag whenever the button is pressed, whichever branch ran.
        if (SharedState.second) {
            SharedState.second = false;
        }
    }
}
