// Stand-in for the AdMob ads SDK (an ad service, not rebuilt here): only the members that the app
// calls. Every ad unit behaves alike, events are posted to the main looper.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
