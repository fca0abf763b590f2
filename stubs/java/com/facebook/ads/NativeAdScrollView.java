// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): only the members
// that the app calls. Every placement behaves alike, events are posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A blank place where the native ads would scroll; it takes no room. */
public class NativeAdScrollView extends View {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
