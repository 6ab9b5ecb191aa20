/*
 * Checks the menu's more entry against the remove-ads purchase state. The static menu() helper
 * reaches the menu from the launcher with no network, and MenuExitJobTest reuses it. With ads on,
 * the entry must open MoreAppsActivity with the package name in its message. After a remove-ads
 * purchase is pushed into InAppPurchaseHelper, the entry must start a share chooser instead.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.appcenter.MoreAppsActivity;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.activity.SplashScreen;
import com.valrero.mensshirt.inapp.InAppPurchaseHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's more entry opens the app centre while ads are on, else shares the app. */
@RunWith(RobolectricTestRunner.class)
public class MenuMoreJobTest {

    /** From the launcher to the menu (offline, so no server is needed). */
    static SplashMenuActivity menu() {
        Context context = ApplicationProvider.getApplicationContext();
        // With no active network info, the app's connectivity check sees no connection, so the
        // splash takes its offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash moves on after a delay, and idling the looper for a second lets it start the
        // menu before Screens.next picks that start up.
        Screens.idle(1000);
        return Screens.next(splash, SplashMenuActivity.class).get();
    }

    @Test
    public void withAdsOnMoreOpensTheAppCentre() {
        SplashMenuActivity menu = menu();
        menu.findViewById(R.id.splash_more).performClick();
        MoreAppsActivity centre = Screens.next(menu, MoreAppsActivity.class).get();
        // The extra only has to contain the package name, so any surrounding wording in the
        // message is allowed.
        assertTrue(centre.getIntent().getStringExtra(MoreAppsActivity.EXTRA_MESSAGE).contains(menu.getPackageName()));
    }

    @Test
    public void withAdsRemovedMoreSharesTheApp() throws Exception {
        SplashMenuActivity menu = menu();
        // Test-only: the remove-ads product reported bought, as Play would report it.
        Purchase bought = new Purchase("{\"productId\":\"com.shirt.suit.adsremove\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig");
        // With an OK result, the purchase goes through the same onPurchasesUpdated callback the
        // billing client calls, so the app sees the remove-ads product as bought before the tap.
        InAppPurchaseHelper.Companion.getInstance().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(bought));
        menu.findViewById(R.id.splash_more).performClick();
        // Sharing is wrapped in an ACTION_CHOOSER intent, so the real ACTION_SEND intent is
        // unwrapped from EXTRA_INTENT before its text is checked.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getPackageName()));
    }
}
