/*
 * Opens the privacy policy, whose address is kept in the app's string resources, in whichever app
 * handles viewing that link.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class PrivacyClickListener implements OnClickListener {

    final PN_HomeActivity homeActivity;

    PrivacyClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(homeActivity.getString(R.string.privacy_policy_url));
        homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
