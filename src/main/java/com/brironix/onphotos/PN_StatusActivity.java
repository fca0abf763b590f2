/*
 * Category picker that shows a grid of 21 categories, each with a name and an icon. The names and
 * icons come from two parallel arrays, and that order is the order shown in the grid. onCreate
 * opens and then closes the bundled database, fills the grid through CategoryAdapter, loads a
 * banner ad only when AdManager reports an internet connection, and attaches
 * StatusItemClickListener for taps.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PN_StatusActivity extends Activity {
    DatabaseHelper dbHelper;
    GridView gridView;
    SQLiteDatabase database;
    TextView titleView;

    /**
     * Entry i here goes with icon i in categoryIcons, since getView indexes both arrays with the
     * same position. The 21 entries line up in count with the category values 0 to 20 that the
     * text loaders handle.
     */
    String[] categoryNames = new String[]{"इश्क शायरी", "बेवफ़ाई शायरी", "दर्द शायरी", "दोस्ती शायरी", "हास्य शायरी", "गिला शिकवा शायरी", "ग़ज़ल शायरी", "शुभकामनाएं शायरी", "शुभ रात्रि शायरी", "सुप्रभात शायरी", "अन्य शायरी", "Attitude Status", "Awesome Status", "Birthday Status", "Cool Status", "Good Morning Status", "Friendship Status", "Good Night Status", "Love Status", "Miss You Status", "Motivational Status"};
    int[] categoryIcons = new int[]{R.drawable.ic_ishq, R.drawable.ic_bewafai, R.drawable.ic_dard, R.drawable.ic_dosti, R.drawable.ic_hasya, R.drawable.ic_gilashikva, R.drawable.ic_gajal, R.drawable.ic_shubhkamana, R.drawable.ic_shubratri, R.drawable.ic_suprabhat, R.drawable.ic_anyashayari, R.drawable.ic_attitude, R.drawable.ic_awsome, R.drawable.ic_birthday, R.drawable.ic_cool, R.drawable.ic_goodmorning, R.drawable.ic_friendship, R.drawable.ic_goodnight, R.drawable.ic_love, R.drawable.ic_missyou, R.drawable.ic_motivational};

    private void loadBannerAd() {
        // The banner unit id is read from preferences under "BANNER", with an empty string as the
        // default.
        String unit_id = PreferenceHelper.getString(this, "BANNER", "");
        RelativeLayout adContainerView = (RelativeLayout) findViewById(R.id.adViewRel);
        AdRequest adRequest = AdRequestProvider.getI().myreq();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unit_id);
        adView.loadAd(adRequest);
        adContainerView.addView(adView);
        // The listener is given the container as well as the activity.
        adView.setAdListener(new AdBannerListener(this, adContainerView));
    }

    @Override
    public void onBackPressed() {
        // super is not called. The home screen is reopened with FLAG_ACTIVITY_CLEAR_TOP, and this
        // screen finishes itself.
        Intent intent = new Intent(this, PN_HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pn_status_activity);

        this.dbHelper = new DatabaseHelper(this, "HindiShayari.sqlite");
        this.database = this.dbHelper.openDataBase();
        // Nothing is read from the database on this screen. It is opened and closed here, and the
        // reference stays in the field.
        this.dbHelper.close();

        this.gridView = (GridView) findViewById(R.id.first_sc_lv);
        this.gridView.setAdapter(new CategoryAdapter(this,categoryNames, this.categoryIcons));
        this.titleView = (TextView) findViewById(R.id.editText1);

        if(AdManager.isInternetOn(this)) {
            loadBannerAd();
        }

        this.gridView.setOnItemClickListener(new StatusItemClickListener(this));
    }

    public class CategoryAdapter extends BaseAdapter {
        Context context;
        String[] names;
        int[] icons;

        public CategoryAdapter( Context context, String[] names, int[] icons) {
            this.context = context;
            this.names = names;
            this.icons = icons;
        }

        @Override
        public int getCount() {
            // The count comes from names, so icons must have at least as many entries or getView
            // will throw.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem always returns null, so callers have to work from the position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, which is the
            // ViewHolder lint warning suppressed above.
            View row = PN_StatusActivity.this.getLayoutInflater().inflate(R.layout.pn_lv_item, parent, false);
            ((TextView) row.findViewById(R.id.country_name)).setText(names[position]);
            ((ImageView) row.findViewById(R.id.country_photo)).setImageResource(icons[position]);
            return row;
        }
    }
}
