/*
 * Hides the opacity slider, captures the layout main1 from its drawing cache, turns it into a Uri
 * through bitmap_uri and offers it to a share chooser as an image/jpeg stream. The drawing cache
 * is switched off again after the chooser starts.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

// Shares a snapshot of the current status layout as a JPEG image.
class ShareImageClickListener implements View.OnClickListener {
    final PhotoStatusActivity activity;

    ShareImageClickListener(PhotoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.opacitySeek.setVisibility(View.GONE);
        RelativeLayout relativeLayout = activity.findViewById(R.id.main1);
        relativeLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = relativeLayout.getDrawingCache();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, activity.bitmap_uri(activity.getApplicationContext(), bitmap));
        activity.startActivity(Intent.createChooser(intent, "Share image using"));
        relativeLayout.setDrawingCacheEnabled(false);
    }
}
