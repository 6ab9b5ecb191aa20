package com.valrero.mensshirt.database;

import android.annotation.SuppressLint;

import com.valrero.mensshirt.activity.SplashHomeActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SdCardPath")
public class ImportDatabase {
    /**
     * Copies SplashHomeActivity.databaseInputStream1 into the app's databases directory as
     * Suitdb.sql. The target file is truncated first. Any exception is printed and swallowed, so
     * the caller gets no signal that the copy failed.
     */
    public static void  copyDataBase() {
        try {
            OutputStream myOutput = new FileOutputStream("/data/data/" + "com.valrero.mensshirt" + "/databases/" + "Suitdb.sql");
            byte[] buffer = new byte[1024];
            InputStream myInput = SplashHomeActivity.databaseInputStream1;
            int length;
            // Writes only the count returned by each 1024-byte read, so a short last chunk is
            // copied without padding.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myInput.close();
            myOutput.flush();
            myOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same copy as copyDataBase, but the source is SplashMenuActivity.databaseInputStream1. Both
     * methods write the same file.
     */
    public static void  copyDataBaseMenu() {
        try {
            OutputStream myOutput = new FileOutputStream("/data/data/" + "com.valrero.mensshirt"
                    + "/databases/" + "Suitdb.sql");
            byte[] buffer = new byte[1024];
            InputStream myInput = SplashMenuActivity.databaseInputStream1;
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Closes the shared static stream, so it must be set again before another copy.
            myInput.close();
            myOutput.flush();
            myOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
