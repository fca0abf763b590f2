/*
 * Sets up the landing screen. On create it asks for storage write permission, starts Google Mobile
 * Ads with an app ID read from preferences, and, when AdIds.live_ads is set, loads a Facebook
 * interstitial and native ads. It then attaches a listener to each of seven controls, and every
 * listener receives this activity. A denied permission result opens a full-screen dialog whose two
 * buttons get listeners holding that dialog, and back presses are swallowed.
 */
package com.brironix.onphotos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;

public class PN_HomeActivity extends android.support.v7.app.AppCompatActivity {
    ImageView statusView;
    ImageView photoView;
    ImageView creationView;
    LinearLayout privacyLayout;
    LinearLayout rateLayout;
    LinearLayout moreLayout;
    LinearLayout exitLayout;
    android.support.v7.app.AlertDialog.Builder alertBuilder;
    /**
     * Built on every create, but given a listener and loaded only when AdIds.live_ads is true.
     */
    InterstitialAd interstitialAd;
    NativeAdsManager nativeAdsManager;
    NativeAdScrollView nativeAdScrollView;

    @SuppressLint({"NewApi"})
    public boolean isStoragePermissionGranted_creation() {
        // Before Android 6.0 the permission is granted at install, so only newer versions check at
        // runtime; when it is not held, the system request starts and false is returned, leaving
        // the answer to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pn_home_activity);
        // The returned boolean is not used here; a denial is handled when the request result
        // arrives.
        isStoragePermissionGranted_creation();
        // The app ID comes from preferences under APP_ID rather than from a constant.
        com.google.android.gms.ads.MobileAds.initialize(this, PreferenceHelper.getString(this, PreferenceHelper.APP_ID, ""));
        this.statusView = (ImageView) findViewById(R.id.rl_status);
        this.photoView = (ImageView) findViewById(R.id.rl_photo);
        this.creationView = (ImageView) findViewById(R.id.rl_creation);
        this.privacyLayout = (LinearLayout) findViewById(R.id.privacybtn);
        this.moreLayout = (LinearLayout) findViewById(R.id.morebtn);
        this.rateLayout = (LinearLayout) findViewById(R.id.ratebtn);
        this.exitLayout = (LinearLayout) findViewById(R.id.exitbtn);
        this.alertBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        this.interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);
        if (AdIds.live_ads) {
            // Any exception while setting up the interstitial is dropped so the rest of onCreate
            // still runs.
            try {
                this.interstitialAd.setAdListener(new HomeInterstitialAdListener(this));
                this.interstitialAd.loadAd();
            } catch (Exception e) {
            }
            // Asks for up to five native ads with all media cached; the listener is set before
            // loadAds so no callback arrives without it.
            this.nativeAdsManager = new NativeAdsManager(this, AdIds.ADS_FB_NATIVE_ID, 5);
            this.nativeAdsManager.setListener(new NativeAdsListener(this));
            this.nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
        // Each listener gets this activity so it can start screens or dialogs from it.
        this.statusView.setOnClickListener(new StatusActivityOpenClickListener(this));
        this.photoView.setOnClickListener(new PhotoStatusOpenClickListener(this));
        this.creationView.setOnClickListener(new MyCreationOpenClickListener(this));
        this.privacyLayout.setOnClickListener(new PrivacyClickListener(this));
        this.rateLayout.setOnClickListener(new RateAppClickListener(this));
        this.moreLayout.setOnClickListener(new MoreClickListener(this));
        this.exitLayout.setOnClickListener(new ExitDialogClickListener(this));
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission was requested. An
        // interrupted request has no result.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // The fullscreen theme together with the transparent window background below lets the
        // layout draw its own frame.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pn_permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        Button button = (Button) dialog.findViewById(R.id.btn_letdothis);
        ((Button) dialog.findViewById(R.id.btn_later)).setOnClickListener(new DialogDismissListener(this, dialog));
        button.setOnClickListener(new PermissionSettingsClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The body is empty and super is not called, so pressing back does not finish this activity.
     */
    public void onBackPressed() {
    }
}
