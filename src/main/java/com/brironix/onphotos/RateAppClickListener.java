package com.brironix.onphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class RateAppClickListener implements OnClickListener {

    final PN_HomeActivity homeActivity;

    RateAppClickListener(PN_HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {

        try {

            Uri uri = Uri.parse("market://details?id=" + homeActivity.getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            homeActivity.startActivity(intent);

        } catch (ActivityNotFoundException anfe) {

            // Both URIs carry the same package id, so they lead to the same listing.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + homeActivity.getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            homeActivity.startActivity(intent);

        }
    }
}
