/*
 * Applies a palette colour to the status text when a grid cell is tapped, or opens the AmbilWarna
 * picker for cell 8; ColorPickerResultListener then applies the colour picked there.
 */
package com.brironix.onphotos;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorItemClickListener implements OnItemClickListener {
    final PhotoStatusActivity statusActivity;

    ColorItemClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 8) {
            // The last palette entry opens the custom color picker
            final AmbilWarnaDialog dialog = new AmbilWarnaDialog(statusActivity, Color.GREEN,
                    true, new ColorPickerResultListener(this));
            dialog.show();
        } else {
            // The paint shader is cleared first, because a texture set by ShaderItemClickListener
            // would keep covering the plain text colour. Every position other than 8 indexes
            // colorPalette directly.
            statusActivity.nameLabel.getPaint().setShader(null);
            statusActivity.nameLabel.setTextColor(statusActivity.colorPalette[position]);
        }
    }
}
