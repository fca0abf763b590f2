/*
 * Shows the bitmap held in SharedState.bmp and wires a delete button, a generic share button and
 * per-app share buttons, each listener receiving this activity. The per-app listeners call
 * getImageUri to put the bitmap into the media store and send the returned URI. onCreate also
 * scans the app's DCIM save folder into filePaths and fileNames, and onRestart reloads the image
 * from SharedState.bmp. Back finishes this screen and brings PN_MyCreationActivity forward.
 */
package com.brironix.onphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PN_ShareActivity extends Activity {
    AlertDialog.Builder alertBuilder;
    private AdView adView;
    ImageView deleteButton;
    ImageView facebookButton;
    ImageView hikeButton;
    ImageView imageView;
    ImageView instagramButton;
    ImageView telegramButton;
    ImageView twitterButton;
    ImageView whatsappButton;
    ImageView shareButton;
    File saveDir;
    private String[] fileNames;
    private File[] files;
    /**
     * Has package access, unlike fileNames and files, so classes in this package can read it; it
     * stays null when storage is not mounted.
     */
    String[] filePaths;

    // Inserts the bitmap into the media store and returns its content URI, or null when the
    // insert fails.
    public Uri getImageUri(Context context, Bitmap bitmap) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
        // Every call adds a new media-store image, so each share tap leaves another copy in the
        // gallery.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    public void onBackPressed() {
        // super.onBackPressed finishes this activity before the intent brings
        // PN_MyCreationActivity forward, clearing any activities above it in the task.
        super.onBackPressed();
        Intent intent = new Intent(this, PN_MyCreationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to run before setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pn_share_activity);
        // The banner is built only when AdIds.live_ads is set, and the 320x50 view is attached to
        // its container before loadAd.
        if (AdIds.live_ads) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adViewContainer);
            this.adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_320_50);
            relativeLayout.addView(this.adView);
            this.adView.loadAd();
        }
        this.alertBuilder = new AlertDialog.Builder(this);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The same path PN_MyCreationActivity builds, so both screens scan the same folder.
            this.saveDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
            this.saveDir.mkdirs();
        } else {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // saveDir is assigned only when storage is mounted; otherwise it keeps its null default
        // and the scan is skipped.
        if (this.saveDir != null && this.saveDir.isDirectory()) {
            this.files = this.saveDir.listFiles();
            this.filePaths = new String[this.files.length];
            this.fileNames = new String[this.files.length];
            for (int i = 0; i < this.files.length; i++) {
                this.filePaths[i] = this.files[i].getAbsolutePath();
                this.fileNames[i] = this.files[i].getName();
            }
        }
        this.deleteButton = (ImageView) findViewById(R.id.delete);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.facebookButton = (ImageView) findViewById(R.id.fbbtn);
        this.hikeButton = (ImageView) findViewById(R.id.hikebtn);
        this.instagramButton = (ImageView) findViewById(R.id.instabtn);
        this.telegramButton = (ImageView) findViewById(R.id.telebtn);
        this.twitterButton = (ImageView) findViewById(R.id.twitbtn);
        this.whatsappButton = (ImageView) findViewById(R.id.whatsbtn);
        this.imageView = (ImageView) findViewById(R.id.img1);
        // The bitmap comes from shared state set by another screen; a null value leaves the
        // ImageView empty.
        this.imageView.setImageBitmap(SharedState.bmp);
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.shareButton.setOnClickListener(new ShareButtonClickListener(this));
        this.facebookButton.setOnClickListener(new ShareFacebookClickListener(this));
        this.hikeButton.setOnClickListener(new ShareHikeClickListener(this));
        this.instagramButton.setOnClickListener(new ShareInstagramClickListener(this));
        this.telegramButton.setOnClickListener(new ShareTelegramClickListener(this));
        this.twitterButton.setOnClickListener(new ShareTwitterClickListener(this));
        this.whatsappButton.setOnClickListener(new ShareWhatsappClickListener(this));
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    protected void onRestart() {
        super.onRestart();
        // Reloading here shows a bitmap that was replaced while this screen was stopped.
        this.imageView.setImageBitmap(SharedState.bmp);
    }

    public void onResume() {
        super.onResume();
    }
}
