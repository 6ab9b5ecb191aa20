package com.valrero.mensshirt.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite photos, kept in Suitdb.sql, the database that SplashMenuActivity.CopyDB copies
 * from the assets. Each method opens the database when it is not open yet.
 */
public class DBAdapter {
    public static final String DATABASE_NAME = "Suitdb.sql";
    static final int DATABASE_VERSION = 1;

    public static final String TABLE_FAVOURITE_IMAGES = "Favourite_Images";
    public static final String KEY_ID = "id";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_IMAGE_PATH = "image_path";

    static final String CREATE_TABLE_FAVOURITE_IMAGES = "CREATE TABLE IF NOT EXISTS "
            + TABLE_FAVOURITE_IMAGES + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_IMAGE_URL + " BLOB, " + KEY_IMAGE_PATH + " TEXT)";

    /**
     * Kept as given: SplashMenuActivity builds its adapter before its context is attached, so the
     * application context is only taken in open.
     */
    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        this.context = ctx;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_FAVOURITE_IMAGES);
        }

        /**
         * A copied database file may lack the table.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            if (!db.isReadOnly()) {
                db.execSQL(CREATE_TABLE_FAVOURITE_IMAGES);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(CREATE_TABLE_FAVOURITE_IMAGES);
        }
    }

    public DBAdapter open() {
        if (db == null || !db.isOpen()) {
            if (dbHelper == null) {
                dbHelper = new DatabaseHelper(context.getApplicationContext());
            }
            db = dbHelper.getWritableDatabase();
        }
        return this;
    }

    public void close() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        db = null;
    }

    /**
     * Every favourite in the order added (oldest first), with columns id and image_path.
     */
    public Cursor getFavData() {
        open();
        return db.query(TABLE_FAVOURITE_IMAGES, new String[]{KEY_ID, KEY_IMAGE_PATH},
                null, null, null, null, KEY_ID + " ASC");
    }

    /**
     * Adds path as a favourite; a path already there is not added twice. Returns the row id, or
     * -1 when nothing was added.
     */
    public long insertFavData(String path) {
        open();
        if (isFavourite(path)) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_PATH, path);
        return db.insert(TABLE_FAVOURITE_IMAGES, null, values);
    }

    public boolean isFavourite(String path) {
        open();
        return DatabaseUtils.queryNumEntries(db, TABLE_FAVOURITE_IMAGES,
                KEY_IMAGE_PATH + " = ?", new String[]{path}) > 0;
    }

    /**
     * Removes path from the favourites. Returns whether a row was removed.
     */
    public boolean deleteFavData(String path) {
        open();
        return db.delete(TABLE_FAVOURITE_IMAGES, KEY_IMAGE_PATH + " = ?", new String[]{path}) > 0;
    }

    /**
     * Removes every favourite.
     */
    public void deleteFavData() {
        open();
        db.delete(TABLE_FAVOURITE_IMAGES, null, null);
    }

    public int GetRowCountofTable() {
        open();
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_FAVOURITE_IMAGES);
    }
}
