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
     * Position i indexes SharedState.sticker, the same array the grid adapter was built from, so
     * grid order and sticker order must stay aligned.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.owner.activity.textPreview.bapu_ni_moj(this.owner.activity.getApplicationContext(), new BitmapDrawable(this.owner.activity.getResources(), BitmapFactory.decodeResource(this.owner.activity.getResources(), SharedState.sticker[i])));
        this.owner.activity.secondaryDialog.cancel();
    }
}
