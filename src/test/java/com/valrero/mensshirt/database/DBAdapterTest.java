/*
 * Exercises DBAdapter's favourites table. The first test overwrites the database file with the
 * Suitdb.sql asset. It then checks insert, listing in insert order, lookup, delete by path, delete
 * of all rows and the count, and a repeated path is stored once. The second test gives DBAdapter
 * an empty database file with no table and checks that a favourite can still be stored and listed.
 */
package com.valrero.mensshirt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Favourites on the shipped Suitdb.sql, copied into place the way SplashMenuActivity.CopyDB does. */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Collects image_path from getFavData in cursor order; try-with-resources closes the cursor.
     */
    private static List<String> paths(DBAdapter db) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.getFavData()) {
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndex("image_path")));
            }
        }
        return out;
    }

    @Test
    public void favouritesAddListDeleteAndCountOnTheShippedDatabase() throws Exception {
        DBAdapter dbAdapter = new DBAdapter(context);
        // Opening and closing once before the copy leaves the databases folder in place, which
        // FileOutputStream needs.
        dbAdapter.open();
        dbAdapter.close();
        File target = context.getDatabasePath("Suitdb.sql");
        try (InputStream in = context.getAssets().open("Suitdb.sql"); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end, so the test for more than zero stops the copy there.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }

        DBAdapter db = new DBAdapter(context);
        assertEquals(0, db.GetRowCountofTable());
        db.insertFavData("/photos/a.png");
        db.insertFavData("/photos/b.png");
        // Adding a.png again leaves the count at 2, so a path is not stored twice.
        db.insertFavData("/photos/a.png");
        assertEquals(2, db.GetRowCountofTable());
        assertEquals(List.of("/photos/a.png", "/photos/b.png"), paths(db));
        assertTrue(db.isFavourite("/photos/b.png"));

        // Deleting by path returns true when a row was removed.
        assertTrue(db.deleteFavData("/photos/a.png"));
        assertFalse(db.isFavourite("/photos/a.png"));
        assertEquals(List.of("/photos/b.png"), paths(db));

        // With no argument, every favourite row is removed.
        db.deleteFavData();
        assertEquals(0, db.GetRowCountofTable());
        db.close();
    }

    @Test
    public void aDatabaseFileWithoutTheTableGetsIt() {
        File file = context.getDatabasePath("Suitdb.sql");
        file.getParentFile().mkdirs();
        // The file exists at DBAdapter's path but holds no favourites table.
        SQLiteDatabase.openOrCreateDatabase(file, null).close();

        DBAdapter db = new DBAdapter(context);
        db.insertFavData("/photos/c.png");
        assertEquals(List.of("/photos/c.png"), paths(db));
        db.close();
    }
}
