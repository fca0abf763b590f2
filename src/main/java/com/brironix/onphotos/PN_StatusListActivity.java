/*
 * Loads every text of one category and puts them in a grid, then in the same onCreate starts
 * PN_ShayriDisplayActivity and finishes. The "position" extra it receives is used as the category,
 * not as a row. loadTexts reads that category's column from every row of hindishayari, and the
 * result becomes textArray and feeds TextListAdapter. The title comes from the "mytext" extra. The
 * display screen is started with the row taken from the index field and the category passed under
 * "catogary".
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class PN_StatusListActivity extends Activity {
    DatabaseHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    GridView gridView;
    TextView titleView;
    ArrayList<String> texts;
    ArrayList<String> allTexts;
    String[] textArray;
    /**
     * index is the row sent on to the display screen, and position holds the category taken from
     * the "position" extra.
     */
    int index;
    Intent intent;
    int position;

    /**
     * Keep this in step with PN_ShayriDisplayActivity.loadTexts, so a row index points at the same
     * text on both screens.
     */
    private void loadTexts(int category) {
        texts = new ArrayList();
        // SELECT * returns the same columns in the same order as the display screen's query with a
        // null projection, so the same column numbers reach the same text.
        cursor = this.database.rawQuery(" SELECT * FROM hindishayari", null);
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
                texts.add(text);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop, and onCreate closes the helper after this returns.
        cursor.close();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // super is not called. The category screen is reopened with FLAG_ACTIVITY_CLEAR_TOP, and
        // this screen finishes itself.
        Intent intent = new Intent(this, PN_StatusActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pn_status_activity);

        this.dbHelper = new DatabaseHelper(this, "HindiShayari.sqlite");
        this.database = this.dbHelper.openDataBase();

        intent = getIntent();

        this.position = this.intent.getIntExtra("position", 0);
        // The received "position" is passed here as the category, so category 3 reads column 4 of
        // each row.
        loadTexts(this.position);
        this.dbHelper.close();
        this.allTexts = new ArrayList();
        this.allTexts.addAll(this.texts);
        this.textArray = new String[this.allTexts.size()];
        this.textArray = this.allTexts.toArray(this.textArray);
        this.gridView = (GridView) findViewById(R.id.first_sc_lv);
        this.gridView.setAdapter(new TextListAdapter(this, this.textArray));
        this.gridView.setOnItemClickListener(new StatusListItemClickListener(this));
        this.titleView = (TextView) findViewById(R.id.editText1);
        // The title text is taken as-is from the "mytext" extra.
        this.titleView.setText(getIntent().getStringExtra("mytext"));

        Intent openStatus = new Intent(this, PN_ShayriDisplayActivity.class);
        // Nothing in onCreate sets index before this line, so on a fresh instance it is 0 and the
        // first row of the category is opened.
        openStatus.putExtra("position", this.index);
        openStatus.putExtra("catogary", this.position);
        openStatus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openStatus);
        // This screen finishes right after starting the display screen, so the grid built above is
        // not kept on the back stack.
        finish();
    }

    public class TextListAdapter extends BaseAdapter {
        Context context;
        String[] names;

        /**
         * This constructor leaves names null, so getCount and getView can only work when the other
         * constructor is used.
         */
        public TextListAdapter() {
            this.context = null;
            this.names = null;
        }

        public TextListAdapter(Context context, String[] names) {
            this.context = context;
            this.names = names;
        }

        @Override
        public int getCount() {
            return this.names.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call, and only the text is set; the icon view is left
            // as the layout defines it.
            View row = PN_StatusListActivity.this.getLayoutInflater().inflate(R.layout.pn_lv_item, parent, false);
            ((TextView) row.findViewById(R.id.country_name)).setText(this.names[position]);
            return row;
        }
    }
}
