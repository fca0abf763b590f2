/*
 * Shows one stored text from a chosen category and offers buttons to copy it, share it, step
 * through texts and turn it into a photo. onCreate sets up a banner and an interstitial ad when
 * AdIds.live_ads is on, opens the bundled SQLite file, and reads a row index and a category from
 * the starting intent. loadTexts reads one column from every row into a list while the database is
 * open, and the database is closed right after. The list is then turned into textArray, the array
 * the screen indexes into. Each click listener is built with this activity.
 */
package com.brironix.onphotos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class PN_ShayriDisplayActivity extends Activity {
    /**
     * position is the row index and category picks which column loadTexts reads; onCreate reads
     * both from the starting intent.
     */
    int counter, position, category;
    String currentText;
    Intent intent;
    TextView textView;
    ImageView nextButton, makePhotoButton, shareButton, copyButton, backButton;
    /**
     * loadTexts fills shayariTexts, displayTexts is a copy of it, and that copy becomes textArray,
     * which is indexed by row.
     */
    ArrayList<String> shayariTexts, displayTexts;
    String[] textArray;
    InterstitialAd interstitialAd;
    Cursor cursor;
    DatabaseHelper dbHelper;
    SQLiteDatabase database;
    private AdView adView;
    Boolean enabled = true;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and finishes this screen; the category screen is then
        // started with FLAG_ACTIVITY_CLEAR_TOP added.
        super.onBackPressed();

        Intent intent = new Intent(this, PN_StatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pn_shayri_display_activity);

        // The interstitial is created even when live ads are off, and in that case it is never
        // loaded.
        interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);

        if (AdIds.live_ads) {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();

            // Any exception while setting the listener or loading the interstitial is caught and
            // ignored, so a failed ad does not stop the screen from opening.
            try {
                interstitialAd.setAdListener(new ShayriInterstitialListener(this));
                interstitialAd.loadAd();
            } catch (Exception e) {
            }
        }

        dbHelper = new DatabaseHelper(this, "HindiShayari.sqlite");
        database = dbHelper.openDataBase();

        intent = getIntent();
        // Both extras default to 0, so an intent without them shows the first row of the first
        // category. The category key is spelled "catogary", and the sender must use the same
        // spelling.
        position = intent.getIntExtra("position", 0);
        category = intent.getIntExtra("catogary", 0);
        loadTexts();
        // The helper is closed as soon as the texts are loaded, so everything after this works on
        // the in-memory list.
        dbHelper.close();
        displayTexts = new ArrayList();
        displayTexts.addAll(shayariTexts);
        textArray = new String[displayTexts.size()];
        // toArray fills the presized array, which gives one entry per table row in cursor order.
        textArray = displayTexts.toArray(textArray);
        textView = (TextView) findViewById(R.id.final_tv);
        // position must lie between 0 and textArray.length - 1. An empty table or a larger index
        // makes this indexing throw.
        textView.setText(textArray[position]);
        backButton = (ImageView) findViewById(R.id.back);
        copyButton = (ImageView) findViewById(R.id.copy);
        shareButton = (ImageView) findViewById(R.id.share);
        nextButton = (ImageView) findViewById(R.id.next);
        makePhotoButton = (ImageView) findViewById(R.id.make_photo);
        // Each listener receives this activity so it can reach the screen's fields.
        backButton.setOnClickListener(new PreviousClickListener(this));
        copyButton.setOnClickListener(new CopyTextClickListener(this));
        shareButton.setOnClickListener(new ShareTextClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        makePhotoButton.setOnClickListener(new ShowPhotoStatusClickListener(this));
    }

    /**
     * Reads the whole table. The cursor is closed at the end; onCreate then closes the database.
     */
    private void loadTexts() {
        // A fresh list is made on each call, so calling again does not duplicate rows.
        shayariTexts = new ArrayList();
        // A null projection returns every column, so the column numbers below are positions in the
        // table's own column order.
        cursor = this.database.query("hindishayari", null, null, null, null, null, null);
        // On an empty result the cursor ends up past the end, which the next check catches, so an
        // empty table gives an empty list.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                // Each category is stored in column (category + 1); unknown categories use the first one.
                String text = "";
                if (category == 0) {
                    text = cursor.getString(1);
                } else if (category == 1) {
                    text = cursor.getString(2);
                } else if (category == 2) {
                    text = cursor.getString(3);
                } else if (category == 3) {
                    text = cursor.getString(4);
                } else if (category == 4) {
                    text = cursor.getString(5);
                } else if (category == 5) {
                    text = cursor.getString(6);
                } else if (category == 6) {
                    text = cursor.getString(7);
                } else if (category == 7) {
                    text = cursor.getString(8);
                } else if (category == 8) {
                    text = cursor.getString(9);
                } else if (category == 9) {
                    text = cursor.getString(10);
                } else if (category == 10) {
                    text = cursor.getString(11);
                } else if (category == 11) {
                    text = cursor.getString(12);
                } else if (category == 12) {
                    text = cursor.getString(13);
                } else if (category == 13) {
                    text = cursor.getString(14);
                } else if (category == 14) {
                    text = cursor.getString(15);
                }
                else if (category == 15) {
                    text = cursor.getString(16);
                }
                else if (category == 16) {
                    text = cursor.getString(17);
                }
                else if (category == 17) {
                    text = cursor.getString(18);
                }else if (category == 18) {
                    text = cursor.getString(19);
                }else if (category == 19) {
                    text = cursor.getString(20);
                }else if (category == 20) {
                    text = cursor.getString(21);
                }

                else {
                    text = cursor.getString(1);
                }
                // Exactly one entry is added per row, so a list index equals the row's place in
                // the cursor.
                shayariTexts.add(text);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
