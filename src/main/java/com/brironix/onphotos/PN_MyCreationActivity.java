/*
 * Shows a grid of the images saved in the app's DCIM folder on external storage. onCreate and
 * onRestart both scan that folder into the parallel filePaths and fileNames arrays, point
 * imagePaths at filePaths, and set a fresh SavedImageAdapter, which reads imagePaths on each call
 * and loads thumbnails with Picasso. Taps go to MyCreationItemClickListener, which receives this
 * activity. Ads load in onCreate only, getImageUri turns a bitmap into a media-store URI, and back
 * returns to PN_HomeActivity.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.squareup.picasso.Picasso;

public class PN_MyCreationActivity extends Activity {
    private String[] fileNames;
    /**
     * Starts as an empty array so that when storage is missing or the folder check fails in
     * onCreate, the grid gets a count of zero instead of reading a null array.
     */
    String[] filePaths = new String[0];
    ImageFileAdapter imageAdapter;
    InterstitialAd interstitialAd;
    /**
     * Alias of filePaths assigned after each scan; SavedImageAdapter reads this field rather than
     * keeping its own copy.
     */
    String[] imagePaths;
    int selectedPosition;
    private GridView gridView;
    private File[] files;
    File saveDir;

    /**
     * Holds the views of one grid cell and is stored as that cell's tag, so a recycled cell skips
     * the findViewById calls.
     */
    static class ThumbnailHolder {
        ImageView imageView;
        ProgressBar progressBar;

        ThumbnailHolder() {
        }
    }

    public class SavedImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        SavedImageAdapter() {
            this.inflater = LayoutInflater.from(PN_MyCreationActivity.this);
        }

        public int getCount() {
            // Read on every call, so the count follows whichever array the latest scan assigned.
            return PN_MyCreationActivity.this.imagePaths.length;
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate;
            ThumbnailHolder thumbnailHolder;
            // A new cell is inflated and tagged only when no recycled view is passed; otherwise
            // the tag set at its first inflation is reused.
            if (view == null) {
                inflate = this.inflater.inflate(R.layout.pn_save1_sub2, viewGroup, false);
                thumbnailHolder = new ThumbnailHolder();
                assert inflate != null;
                thumbnailHolder.imageView = (ImageView) inflate.findViewById(R.id.imgvieww1);
                thumbnailHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.pb);
                inflate.setTag(thumbnailHolder);
            } else {
                inflate = view;
            }
            // Picasso decodes the file off the main thread; loading into a recycled cell's
            // ImageView replaces any request still pending for it, so a quick scroll does not
            // leave a stale image.
            Picasso.with(PN_MyCreationActivity.this).load(new File(PN_MyCreationActivity.this.imagePaths[i])).into(((ThumbnailHolder) inflate.getTag()).imageView);
            return inflate;
        }
    }

    /**
     * Adapter over a path array passed in, decoding each file with BitmapFactory on the calling
     * thread.
     */
    public class ImageFileAdapter extends BaseAdapter {
        private Context context;
        String[] paths;

        public ImageFileAdapter(Context context,
                                String[] strArr) {
            this.context = context;
            this.paths = strArr;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        public int getCount() {
            return this.paths.length;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a fresh row on every call, ignoring the recycled view, with no parent.
            View inflate = layoutInflater.inflate(R.layout.pn_my_creation_raw, null);
            ((ImageView) inflate.findViewById(R.id.imgview2)).setImageBitmap(BitmapFactory.decodeFile(this.paths[i]));
            return inflate;
        }
    }

    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede setContentView; the platform throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pn_my_creation_activity);
        this.interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);
        if (AdIds.live_ads) {
            try {
                this.interstitialAd.setAdListener(new MyCreationAdListener(this));
                this.interstitialAd.loadAd();
            } catch (Exception e) {
            }
        }
        // The banner is requested only when AdManager reports a connection.
        if (AdManager.isInternetOn(this)) {
            loadBannerAd();
        }
        SharedState.temp = true;
        // Cleared so that a missing SD card leaves saveDir null and the scan below is skipped.
        this.saveDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // With an app name X this builds "<storage root>//DCIM/X/"; java.io.File collapses the
            // doubled separator, and mkdirs creates the folder if it is absent.
            this.saveDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
            this.saveDir.mkdirs();
        } else {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // isDirectory is also false when mkdirs could not create the folder, and filePaths then
        // stays the empty array.
        if (this.saveDir != null && this.saveDir.isDirectory()) {
            this.files = this.saveDir.listFiles();
            // Both arrays share indexes: a folder with three files gives two arrays of length
            // three, where filePaths[i] and fileNames[i] describe the same file in the order
            // listFiles returns.
            this.filePaths = new String[this.files.length];
            this.fileNames = new String[this.files.length];
            for (int i = 0; i < this.files.length; i++) {
                this.filePaths[i] = this.files[i].getAbsolutePath();
                this.fileNames[i] = this.files[i].getName();
            }
        }
        this.imagePaths = this.filePaths;
        this.gridView = (GridView) findViewById(R.id.gv_for_save);
        this.imageAdapter = new ImageFileAdapter(this, this.filePaths);
        // The adapter reads imagePaths, so the assignment above has to come first.
        this.gridView.setAdapter(new SavedImageAdapter());
        this.gridView.setOnItemClickListener(new MyCreationItemClickListener(this));
    }

    /**
     * Repeats the onCreate scan when the activity comes back into view, so images saved or deleted
     * while it was stopped appear; a new adapter replaces the old one instead of notifying it, and
     * the item listener set in onCreate stays on the same GridView.
     */
    @SuppressLint("WrongConstant")
    protected void onRestart() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            this.saveDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
            this.saveDir.mkdirs();
        } else {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        if (this.saveDir != null && this.saveDir.isDirectory()) {
            this.files = this.saveDir.listFiles();
            this.filePaths = new String[this.files.length];
            this.fileNames = new String[this.files.length];
            for (int i = 0; i < this.files.length; i++) {
                this.filePaths[i] = this.files[i].getAbsolutePath();
                this.fileNames[i] = this.files[i].getName();
            }
        }
        this.imagePaths = this.filePaths;
        this.gridView = (GridView) findViewById(R.id.gv_for_save);
        this.imageAdapter = new ImageFileAdapter(this, this.filePaths);
        this.gridView.setAdapter(new SavedImageAdapter());
        super.onRestart();
    }

    // Inserts the bitmap into the media store and returns its content URI, or null when the
    // insert fails.
    public Uri getImageUri(Context context, Bitmap bitmap) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
        // Each call inserts a new entry titled "Title", so sharing the same bitmap twice yields
        // two gallery images.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * super is not called; FLAG_ACTIVITY_CLEAR_TOP brings an existing home screen forward and
     * removes the activities above it in the task, this one included.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, PN_HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void loadBannerAd() {
        // The banner unit ID is read from preferences under BANNER.
        String string = PreferenceHelper.getString(this, PreferenceHelper.BANNER, "");
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adViewRel);
        com.google.android.gms.ads.AdRequest adRequest = AdRequestProvider.getI().myreq();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(string);
        adView.loadAd(adRequest);
        relativeLayout.addView(adView);
        // BannerAdListener receives the container that holds the ad view.
        adView.setAdListener(new BannerAdListener(this, relativeLayout));
    }
}
