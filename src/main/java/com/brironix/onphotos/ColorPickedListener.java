/*
 * Receives the color chosen in the AmbilWarna dialog and paints the owning listener's activity
 * mainRelLayout with it; cancelling leaves the background unchanged.
 */
package com.brironix.onphotos;

class ColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickerClickListener owner;

    ColorPickedListener(ColorPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        owner.activity.mainRelLayout.setBackgroundColor(color);
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}
