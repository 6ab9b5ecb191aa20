package com.valrero.mensshirt.activity;

import java.io.InputStream;

/**
 * Holds the source stream that ImportDatabase.copyDataBase copies into the app's database. The
 * copy closes it, so it is set again before each copy.
 */
public class SplashHomeActivity {
    public static InputStream databaseInputStream;
}
