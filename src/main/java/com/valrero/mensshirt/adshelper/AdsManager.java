package com.valrero.mensshirt.adshelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether ads are shown: always, until the remove-ads product has been bought. Only the billing
 * helper records that purchase.
 */
public class AdsManager {
    private static final String PREFS_NAME = "ads_manager_prefs";
    private static final String KEY_REMOVE_ADS_PURCHASED = "remove_ads_purchased";

    private final SharedPreferences prefs;

    public AdsManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNeedToShowAds() {
        return !prefs.getBoolean(KEY_REMOVE_ADS_PURCHASED, false);
    }

    /**
     * Called by InAppPurchaseHelper for a purchased remove-ads product.
     */
    public void onProductPurchased() {
        prefs.edit().putBoolean(KEY_REMOVE_ADS_PURCHASED, true).apply();
    }
}
