/*
 * Cancels whichever dialog the activity's secondaryDialog field holds at click time, reached
 * through the owning MotiButtonClickListener.
 */
package com.brironix.onphotos;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final MotiButtonClickListener owner;

    DialogCloseClickListener(MotiButtonClickListener motiButtonClickListener) {
        this.owner = motiButtonClickListener;
    }

    public void onClick(View view) {
        this.owner.owner.secondaryDialog.cancel();
    }
}
