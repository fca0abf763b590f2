package com.brironix.onphotos;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

class MotiItemClickListener implements AdapterView.OnItemClickListener {
    final MotiButtonClickListener owner;

    MotiItemClickListener(MotiButtonClickListener motiButtonClickListener) {
        this.owner = motiButtonClickListener;
    }

   /**
    * Sets the chosen image as sub1Image's background, then closes the picker. Position must be a
    * valid index into SharedState.moti.
    */
   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.owner.sub1Image.setBackgroundDrawable(new BitmapDrawable(this.owner.owner.getResources(), BitmapFactory.decodeResource(this.owner.owner.getResources(), SharedState.moti[position])));
        this.owner.owner.secondaryDialog.cancel();
    }
}
