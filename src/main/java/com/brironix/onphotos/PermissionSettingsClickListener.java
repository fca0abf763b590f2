/*
 * Button handler inside a permission dialog. It dismisses that dialog, opens the system
 * app-details settings page for this package so permissions can be granted there, and shows a
 * prompt toast.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PermissionSettingsClickListener implements OnClickListener {
    final PN_HomeActivity homeActivity;
    final Dialog dialog;

    PermissionSettingsClickListener(PN_HomeActivity activity, Dialog dialog) {
        homeActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI built from this app's package name tells the settings action
        // which app's details page to open.
        Uri uri = Uri.fromParts("package", homeActivity.getPackageName(), null);
        intent.setData(uri);
        homeActivity.startActivity(intent);

        Toast.makeText(homeActivity.getApplicationContext(), "Please Give Permission PN_StatusActivity !!!",
                Toast.LENGTH_SHORT).show();

    }
}
