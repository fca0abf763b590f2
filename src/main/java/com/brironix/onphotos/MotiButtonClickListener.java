/*
 * Opens a picker dialog on each tap: it builds a new untitled Dialog, stores it in the activity's
 * secondaryDialog field, fills its grid from SharedState.nani, and wires a close listener and an
 * item listener that both cancel the dialog through that shared field.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

class MotiButtonClickListener implements View.OnClickListener {
    final PhotoStatusActivity owner;

    MotiButtonClickListener(PhotoStatusActivity photoStatusActivity) {
        this.owner = photoStatusActivity;
    }

   public void onClick(View view) {
        // Overwrites any earlier reference, so the listeners always act on the most recently
        // opened picker.
        this.owner.secondaryDialog = new Dialog(this.owner);
        // Must come before setContentView; the platform rejects window features requested after
        // content is set.
        this.owner.secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.owner.secondaryDialog.setContentView(R.layout.pn_sticker);
        GridView gridView = (GridView) this.owner.secondaryDialog.findViewById(R.id.gv_for_sticker);
        Button button = (Button) this.owner.secondaryDialog.findViewById(R.id.btn_d_close);
        gridView.setAdapter(new GridImageAdapter(this.owner.getApplicationContext(), SharedState.nani));
        button.setOnClickListener(new DialogCloseClickListener(this));
        gridView.setOnItemClickListener(new MotiItemClickListener(this));
        this.owner.secondaryDialog.show();
   }
}
