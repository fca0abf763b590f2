/*
 * Opens the list screen for the tapped category. When online, AdManager shows an interstitial
 * first and afterwards runs StatusSelectCallback with the tapped position. Offline, the same steps
 * run inline.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Opens the selected category inside PN_StatusActivity after an optional interstitial ad.
class StatusItemClickListener implements AdapterView.OnItemClickListener {
    final PN_StatusActivity activity;

    StatusItemClickListener(PN_StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (AdManager.isInternetOn(activity)) {
            AdManager.getInstance().loadintertialads(activity, new StatusSelectCallback(this, position));
        } else {
            // The title is set on the view and read back, so the "mytext" extra equals
            // categoryNames[position].
            activity.titleView.setText(activity.categoryNames[position]);
            String title = activity.titleView.getText().toString();
            Intent intent = new Intent(activity, PN_StatusListActivity.class);
            intent.putExtra("mytext", title);
            intent.putExtra("position", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
