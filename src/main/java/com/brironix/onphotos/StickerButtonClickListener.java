/*
 * Opens the sticker picker on each tap: it builds a new untitled Dialog into the activity's
 * secondaryDialog field, shows SharedState.sticker in its grid, and wires a close listener plus an
 * item listener that adds the chosen sticker to textPreview and then cancels the dialog through
 * that same field.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

class StickerButtonClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    StickerButtonClickListener(PhotoStatusActivity photoStatusActivity) {
        this.activity = photoStatusActivity;
    }

    public void onClick(View view) {
        // Replaces the shared field on each tap, so listeners reading it later reach this dialog
        // and not an earlier one.
        this.activity.secondaryDialog = new Dialog(this.activity);
        // The window feature must be requested before setContentView.
        this.activity.secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity.secondaryDialog.setContentView(R.layout.pn_sticker);
        GridView gridView = (GridView) this.activity.secondaryDialog.findViewById(R.id.gv_for_sticker);
        Button button = (Button) this.activity.secondaryDialog.findViewById(R.id.btn_d_close);
        gridView.setAdapter(new GridImageAdapter(this.activity.getApplicationContext(), SharedState.sticker));
        button.setOnClickListener(new StickerCloseClickListener(this));
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        this.activity.secondaryDialog.show();
    }
}
