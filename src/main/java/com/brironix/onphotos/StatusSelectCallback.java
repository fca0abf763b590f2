/*
 * Runs the online branch of StatusItemClickListener once the interstitial closes or fails to load,
 * repeating its offline navigation for the remembered position.
 */
package com.brironix.onphotos;

import android.content.Intent;

// Shows the selected category and opens the category list screen.
class StatusSelectCallback implements AdManager.Callback {
    final StatusItemClickListener owner;
    /**
     * Captured at click time, so a later tap cannot change which category opens.
     */
    final int position;

    StatusSelectCallback(StatusItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void callbackCall() {
        owner.activity.titleView.setText(owner.activity.categoryNames[position]);
        String title = owner.activity.titleView.getText().toString();
        Intent intent = new Intent(owner.activity, PN_StatusListActivity.class);
        intent.putExtra("mytext", title);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
