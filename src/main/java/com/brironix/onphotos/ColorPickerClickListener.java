/*
 * Builds an AmbilWarna color dialog seeded with the activity's backgroundColor and shows it. The
 * chosen color is handled by a ColorPickedListener, which sets mainRelLayout's background;
 * backgroundColor itself is not changed here.
 */
package com.brironix.onphotos;

import android.view.View;

// Opens the background color picker in PhotoStatusActivity.
class ColorPickerClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    ColorPickerClickListener(PhotoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(activity, activity.backgroundColor, true, new ColorPickedListener(this));
        dialog.show();
    }
}
