/*
 * Holds static ad settings: a live-ads flag and three placement id strings, all public and
 * mutable.
 */
package com.brironix.onphotos;

public class AdIds {
    public static boolean live_ads = true;
    public static String ADS_FB_NATIVE_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String ADS_FB_INTER_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String ADS_FB_BANNER_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
}
