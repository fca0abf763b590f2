package com.brironix.onphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class MoreClickListener implements OnClickListener {

    final PN_HomeActivity homeActivity;

    MoreClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The publisher's apps on the store app, or on its web site when no store app is there.
        try {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Brironix")));
        } catch (ActivityNotFoundException anfe) {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=pub:Brironix")));
        }
    }
}
