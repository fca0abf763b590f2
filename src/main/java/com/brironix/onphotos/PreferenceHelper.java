/*
 * Wraps the single private SharedPreferences file PREF_PROFILE, which holds ad identifiers under
 * the BANNER, INTERSTITIAL and APP_ID keys. getString returns the caller's default when a key is
 * absent, and setString commits synchronously but discards the success flag.
 */
package com.brironix.onphotos;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static final String BANNER = "BANNER";
    public static final String INTERSTITIAL = "INTERSTITIAL";
    public static final String APP_ID = "APP_ID";
    public static final String PREF_NAME = "PREF_PROFILE";
    public static final int MODE = Context.MODE_PRIVATE;

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }
}
