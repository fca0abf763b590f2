/*
 * Lazily creates one shared AdRequestProvider and, inside it, one AdMob AdRequest built with
 * default settings. myreq builds the request only when the cached field is still null, logging
 * "mybad" at that moment, and hands back the same request on later calls.
 */
package com.brironix.onphotos;

import android.util.Log;

public class AdRequestProvider {
    public static AdRequestProvider myInst = null;
    public com.google.android.gms.ads.AdRequest adRequest;


    public static AdRequestProvider getI() {
        if (myInst == null) {
            myInst = new AdRequestProvider();
        }
        return myInst;
    }

    public AdRequestProvider() {
    }

    public com.google.android.gms.ads.AdRequest myreq() {
        if (adRequest == null) {
            Log.e("mybad", "load");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            adRequest = builder.build();
        }
        return adRequest;
    }
}
