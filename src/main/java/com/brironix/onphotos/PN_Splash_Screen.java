/*
 * Splash screen that starts the OneSignal push SDK, preloads a full-screen ad when live ads are
 * on, and posts SplashStartRunnable to run after five seconds. nextActivity is the hand-off:
 * without a loaded ad it opens the home screen and finishes, and with one it shows the ad instead.
 * getappdetails sends an asynchronous Retrofit request whose reply goes to SplashConfigCallback.
 */
package com.brironix.onphotos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.facebook.ads.InterstitialAd;

import unnamed.AdIdService;
import unnamed.RetrofitClient;

public class PN_Splash_Screen extends AppCompatActivity {
    InterstitialAd interstitialAd;

    public void getappdetails() {
        RetrofitClient.getClient().create(AdIdService.class).getAdId("photopename").enqueue(new SplashConfigCallback(this));
    }

    public void nextActivity() {
        // The null check covers the case where onCreate has not created the ad yet. With live ads
        // off the ad is never loaded, so this branch opens the home screen.
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            startActivity(new Intent(this, PN_HomeActivity.class));
            finish();
            return;
        }
        // In this branch the method neither starts the home screen nor finishes the splash.
        this.interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pn_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        com.onesignal.OneSignal.startInit(this).init();

        interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);

        if (AdIds.live_ads) {
            try {
                interstitialAd.setAdListener(new SplashInterstitialListener(this));
                interstitialAd.loadAd();
            } catch (Exception e) {
            }
        }

        ((ProgressBar) findViewById(R.id.simpleProgressBar)).setMax(100);

        // The Handler is created on the main thread, so the runnable runs there after 5000 ms.
        new Handler().postDelayed(new SplashStartRunnable(this), 5000);
    }
}
