package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Stores the index of the clicked status in PN_StatusListActivity.
class StatusListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set at construction; its index field is written on every click.
     */
    final PN_StatusListActivity activity;

    StatusListItemClickListener(PN_StatusListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Records the clicked row in index, then opens that text of the category.
        activity.index = position;
        if (activity != null) {
            Intent intent = new Intent(activity, PN_ShayriDisplayActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("catogary", activity.position);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
