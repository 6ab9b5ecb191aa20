package com.valrero.mensshirt.database;

import android.annotation.SuppressLint;

import com.valrero.mensshirt.activity.SplashHomeActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SdCardPath")
public class ImportDatabase {
    /**
     * Copies SplashHomeActivity.databaseInputStream into the app's databases directory as
     * Suitdb.sql. The target file is truncated first. Any exception is printed and the partly
     * written file is deleted, so CopyDB's first-run test copies again on the next start and the
     * database is never opened truncated.
     */
    public static void  copyDataBase() {
        OutputStream myOutput = null;
        InputStream myInput = SplashHomeActivity.databaseInputStream;
        try {
            myOutput = new FileOutputStream("/data/data/" + "com.valrero.mensshirt" + "/databases/" + "Suitdb.sql");
            byte[] buffer = new byte[1024];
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
            closeAndDelete(myInput, myOutput);
        }
    }

    /**
     * Same copy as copyDataBase, but the source is SplashMenuActivity.databaseInputStream. Both
     * methods write the same file.
     */
    public static void  copyDataBaseMenu() {
        OutputStream myOutput = null;
        InputStream myInput = SplashMenuActivity.databaseInputStream;
        try {
            myOutput = new FileOutputStream("/data/data/" + "com.valrero.mensshirt"
                    + "/databases/" + "Suitdb.sql");
            byte[] buffer = new byte[1024];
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
            closeAndDelete(myInput, myOutput);
        }
    }

    /** After a failed copy: closes both streams and deletes the partly written database file. */
    private static void closeAndDelete(InputStream myInput, OutputStream myOutput) {
        for (Closeable stream : new Closeable[]{myInput, myOutput}) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new File("/data/data/" + "com.valrero.mensshirt" + "/databases/" + "Suitdb.sql").delete();
    }
}
