package com.valrero.mensshirt.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's metrics, read from the system resources so no context is needed.
 */
public class DisplayMetricsHandler {

    /**
     * The density bucket of the screen: "LDPI", "MDPI", "HDPI", "XHDPI", "XXHDPI" or "XXXHDPI".
     * A density between two buckets counts as the higher one, e.g. 400 dpi is "XXHDPI".
     */
    public static String getDPI() {
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "LDPI";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "MDPI";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "HDPI";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "XHDPI";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "XXHDPI";
        }
        return "XXXHDPI";
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
