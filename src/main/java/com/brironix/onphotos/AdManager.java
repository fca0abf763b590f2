/*
 * Keeps one shared AdManager, from getInstance, that drives AdMob interstitials, plus static
 * helpers for a no-internet alert, permission checks and connectivity. loadintertialads builds a
 * new interstitial whose unit id comes from the INTERSTITIAL preference, starts loading it,
 * attaches an InterstitialListener and then calls displayInterstitial, which puts up a blocking
 * progress dialog while the ad is still loading. The listener and this class share the static
 * progressDialog and the pending callback. The listener dismisses the dialog when the ad loads,
 * opens or fails, and it runs the callback once when the ad closes or fails to load.
 */
package com.brironix.onphotos;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;

public class AdManager {
    /**
     * Static so InterstitialListener can dismiss it; displayInterstitial dismisses any earlier
     * dialog before making a new one, so at most one is kept here.
     */
    static ProgressDialog progressDialog;
    private static AdManager instance;
    com.google.android.gms.ads.AdRequest adRequest;
    /**
     * Pending completion action; InterstitialListener runs it and then sets it back to null, so
     * each load triggers it at most once.
     */
    Callback callback;
    public com.google.android.gms.ads.InterstitialAd interstitial;

    public static void alert(Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle("Internet Alert");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(false);
        builder.setMessage("No Internet Connection");
        // setCancelable(false) blocks back-press and outside taps, so this Ok button, which
        // cancels the dialog, is the way to close it.
        builder.setPositiveButton("Ok", new DismissDialogListener());
        builder.show();
    }


    /**
     * Created on the first call and the same object returned afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // On API 23+ every given permission must be granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        // Also reached below API 23, with a null context or permissions array, or with no
        // permissions given, so all of those report true.
        return true;
    }

    public void destroy(Context context) {
        if (interstitial != null) {
            interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        }
    }

    public void loadintertialads(Context context, Callback callback) {
        this.callback = callback;
        interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        // Falls back to an empty string when the splash config fetch never stored a value.
        String ADS_INTER_ID = PreferenceHelper.getString(context, "INTERSTITIAL", "");
        interstitial.setAdUnitId(ADS_INTER_ID);
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new InterstitialListener(this, context));
        // Called right away, so the ad is usually not loaded yet and the loading dialog appears;
        // the listener shows the ad once it loads.
        displayInterstitial(context, callback);
    }

    // Shows the interstitial if it is loaded, otherwise a loading dialog.
    public void displayInterstitial(Context context, Callback callback) {
        // Replaces any callback still pending from an earlier call.
        this.callback = callback;
        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                if (progressDialog != null) progressDialog.dismiss();
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("Loading Ad");
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                // context is cast to Activity, so callers must pass an Activity; the dialog is
                // skipped when that activity is finishing, and a failing show is only logged.
                if (!((Activity) context).isFinishing()) {
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reports online when the mobile or the Wi-Fi network is connected or connecting; every other
     * state, and a type the device lacks, gives false.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean network = false;
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Example: mobile absent (null) and Wi-Fi CONNECTING gives true; both DISCONNECTED, or
        // both null, leaves network false.
        if (mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED || mobile.getState() == NetworkInfo.State.CONNECTING) || wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING || wifi.getState() == NetworkInfo.State.CONNECTED)) {
            network = true;
        } else if (mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED || wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED) {
            network = false;
        }
        return network;    }

    public boolean isAppIsInBackground(Context context) {
        // In the background unless one of this app's packages is in the foreground.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above API 20 the running processes are scanned; older releases check only the package of
        // the top task's top activity.
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    // Notifies the caller when the interstitial flow completes.
    public interface Callback {
        /**
         * InterstitialListener calls this when the ad closes or fails to load, then clears
         * AdManager.callback.
         */
        void callbackCall();
    }
}
