/*
 * Opens a SQLite database that ships as an asset, copying it into app storage the first time it
 * cannot be opened. The constructor records the name and resolved path in static fields and calls
 * openDataBase at once. On its first run openDataBase calls createDataBase, then opens the file
 * read-write and caches the handle for later calls and for getDb. onUpgrade rewrites the file from
 * the asset when the stored version is lower than the new one, and close shuts the cached handle
 * before the helper's own.
 */
package com.brironix.onphotos;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so every instance shares these two fields and the most recently constructed helper's
     * name and path win.
     */
    public static String DB_NAME = null;
    public static String DB_PATH = null;
    public final Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        DB_NAME = name;
        DB_PATH = this.context.getDatabasePath(DB_NAME).getAbsolutePath();
        // Opening here means that constructing the helper already copies the asset, if needed, and
        // holds an open database.
        openDataBase();
    }

    private boolean checkDatabase() {
        SQLiteDatabase checkDb = null;
        try {
            // A failed read-only open counts as no database.
            checkDb = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
        }
        // The handle is closed at once; only whether the open succeeded matters.
        if (checkDb != null) {
            checkDb.close();
        }
        if (checkDb != null) {
            return true;
        }
        return false;
    }

    private void copyDatabase() throws IOException {
        InputStream in = this.context.getAssets().open(DB_NAME);
        FileOutputStream out = new FileOutputStream(DB_PATH + DB_NAME);
        // Copied in 1024-byte chunks until read returns 0 or -1.
        byte[] buffer = new byte[1024];
        while (true) {
            int length = in.read(buffer);
            if (length > 0) {
                out.write(buffer, 0, length);
            } else {
                out.close();
                in.close();
                return;
            }
        }
    }

    private void overwriteDatabase() {
        try {
            InputStream is = this.context.getAssets().open(DB_NAME);
            FileOutputStream os = new FileOutputStream(DB_PATH);
            // Any exception during this rewrite is swallowed, leaving whatever was written so far.
            byte[] buffer = new byte[3072];
            while (true) {
                int length = is.read(buffer);
                if (length > 0) {
                    os.write(buffer, 0, length);
                } else {
                    os.flush();
                    os.close();
                    is.close();
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    public void createDataBase() {
        if (!checkDatabase()) {
            // Lets SQLiteOpenHelper create the database file and its folder before the asset bytes
            // are written over it.
            getReadableDatabase();
            try {
                copyDatabase();
            } catch (IOException ioe) {
                // Turned into an unchecked Error, so a failed copy makes the constructor throw.
                throw new Error("Error copying database!");
            }
        }
    }

    public SQLiteDatabase getDb() {
        return this.database;
    }

    @Override
    public void onCreate(SQLiteDatabase arg0) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            overwriteDatabase();
        }
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        String path = DB_PATH + DB_NAME;
        // Only the first call copies and opens the database; later calls return the cached handle.
        if (this.database == null) {
            createDataBase();
            this.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return this.database;
    }
}
