/*
 * Opens PN_MyCreationActivity from home. With a connection, the tap goes through AdManager's
 * interstitial loader and MyCreationLaunchCallback starts the activity; without one, the activity
 * starts directly.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyCreationOpenClickListener implements OnClickListener {

    final PN_HomeActivity homeActivity;

    MyCreationOpenClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.isInternetOn(homeActivity)) {
            AdManager.getInstance().loadintertialads(homeActivity, new MyCreationLaunchCallback(this));
        } else {
            // The offline path builds the same intent as MyCreationLaunchCallback, so a change to
            // one route must be made in both.
            Intent intent = new Intent(homeActivity, PN_MyCreationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(intent);
        }
    }
}
