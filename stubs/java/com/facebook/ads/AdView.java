// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): only the members
// that the app calls. Every placement behaves alike, events are posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A blank banner that takes no room. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
