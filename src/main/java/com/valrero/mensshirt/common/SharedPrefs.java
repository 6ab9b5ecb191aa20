/*
 * Keeps every key in one private preferences file, looked up again on each call so no Context is
 * stored. Writes go through apply(), and reads fall back to 0, false or the given default when the
 * key is absent.
 */
package com.valrero.mensshirt.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings: screen size, editor sizes, chosen background, saved suit JSON.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "mens_shirt_prefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read right after the save already sees the new value.
     */
    public static void save(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(Context context, String key) {
        return get(context).getString(key, "");
    }

    /**
     * An absent key and a stored 0 both read as 0; contain tells them apart.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static boolean contain(Context context, String key) {
        return get(context).contains(key);
    }

    public static void removeKey(Context context, String key) {
        get(context).edit().remove(key).apply();
    }
}
