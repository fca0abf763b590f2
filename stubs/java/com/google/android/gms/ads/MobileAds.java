// Stand-in for the AdMob ads SDK (an ad service, not rebuilt here): only the members that the app
// calls. Every ad unit behaves alike, events are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
