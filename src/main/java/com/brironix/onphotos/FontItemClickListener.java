/*
 * Sets the status label's typeface from a bundled font asset chosen by list position. Positions 0
 * to 9 map in order to fontstatus1 through fontstatus10, which mix .otf and .ttf files. Any other
 * position leaves the typeface unchanged.
 */
package com.brironix.onphotos;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FontItemClickListener implements OnItemClickListener {
    final PhotoStatusActivity statusActivity;

    FontItemClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each tap loads the typeface from the activity's assets again. Each file name must match
        // its asset exactly, extension included. For example, position 4 loads fontstatus5.otf and
        // position 7 loads fontstatus8.ttf. The list entries must therefore be in the same order
        // as these branches, or a tap applies a different font from the one shown.
        if (position == 0) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus1.otf"));
        } else if (position == 1) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus2.ttf"));
        } else if (position == 2) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus3.ttf"));
        } else if (position == 3) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus4.ttf"));
        } else if (position == 4) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus5.otf"));
        } else if (position == 5) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus6.otf"));
        } else if (position == 6) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus7.otf"));
        } else if (position == 7) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus8.ttf"));
        } else if (position == 8) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus9.otf"));
        } else if (position == 9) {
            statusActivity.nameLabel.setTypeface(Typeface.createFromAsset(statusActivity.getAssets(), "fontstatus10.ttf"));
        }
    }
}
