package com.brironix.onphotos;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerButtonClickListener owner;

    StickerItemClickListener(StickerButtonClickListener stickerButtonClickListener) {
        this.owner = stickerButtonClickListener;
    }

    /**
     * Position indexes SharedState.sticker, the same array the grid adapter was built from, so
     * grid order and sticker order must stay aligned.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.activity.textPreview.addImage(this.owner.activity.getApplicationContext(), new BitmapDrawable(this.owner.activity.getResources(), BitmapFactory.decodeResource(this.owner.activity.getResources(), SharedState.sticker[position])));
        this.owner.activity.secondaryDialog.cancel();
    }
}
