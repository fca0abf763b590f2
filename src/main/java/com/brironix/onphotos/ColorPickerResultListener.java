/*
 * Receives the custom colour from the AmbilWarna dialog. On OK it clears any text shader and
 * applies that colour; cancelling leaves the text as it was.
 */
package com.brironix.onphotos;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerResultListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorItemClickListener owner;

    ColorPickerResultListener(ColorItemClickListener listener) {
        owner = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.statusActivity.nameLabel.getPaint().setShader(null);
        owner.statusActivity.nameLabel.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
