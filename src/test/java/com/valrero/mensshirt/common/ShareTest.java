/*
 * Covers three things. Faces and backgrounds saved through Share decode from the paths the screens
 * read them at. Share's restart checks treat zero screen sizes as lost state, finishing the
 * activity and starting SplashScreen. Ads stay on through unavailable billing, a cancelled update,
 * a pending purchase and another product, and go off only once the remove-ads product arrives
 * purchased.
 */
package com.valrero.mensshirt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.inapp.InAppPurchaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Share's face files and restart check, and the remove-ads purchase check. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Zero sizes at the start of each test mean lost state for the restart check.
        Share.screenWidth = 0;
        Share.screenHeight = 0;
    }

    /**
     * A blank bitmap; only its size is checked after decoding.
     */
    private static Bitmap bitmap(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void facesAreReadBackWhereTheScreensLook() {
        // CropActivity -> editor: the editor reads profile.png in the returned folder.
        String cropfile = Share.saveFaceInternalStorage(context, bitmap(40, 60), false);
        Bitmap cropped = BitmapFactory.decodeFile(new File(cropfile, "profile.png").getPath());
        assertEquals(40, cropped.getWidth());
        assertEquals(60, cropped.getHeight());

        // CropActivity -> home with a background: camera_file is the folder joined with BG_FILE_NAME.
        String bgFolder = Share.saveFaceInternalStorage(context, bitmap(30, 20), true);
        // With true, the background lands in BG_FILE_NAME, and the earlier profile.png still reads
        // 40 wide, so the second save left the face in place.
        assertEquals(30, BitmapFactory.decodeFile(bgFolder + "/" + Share.BG_FILE_NAME).getWidth());
        assertEquals(40, BitmapFactory.decodeFile(new File(cropfile, "profile.png").getPath()).getWidth());

        // Editor -> HomeActivity.setFaceVIew (API 30+): IMAGE_PATH_A11/.tempImage/fileName.
        Share.saveToInternalStorage(bitmap(25, 35));
        // The name is Share.fileName, read after the save.
        File face = new File(new File(Share.IMAGE_PATH_A11 + "/" + ".tempImage"), Share.fileName);
        Bitmap read = BitmapFactory.decodeFile(face.getPath());
        assertEquals(25, read.getWidth());
        assertEquals(35, read.getHeight());
    }

    @Test
    public void restartAppSendsToTheLauncherOnlyWhenStateWasLost() {
        Activity lost = Robolectric.buildActivity(Activity.class).setup().get();
        // false means lost state: the launcher is started and the activity finishes.
        assertFalse(Share.RestartAppHome(lost));
        Intent restart = shadowOf(lost).getNextStartedActivity();
        assertEquals("com.valrero.mensshirt.activity.SplashScreen", restart.getComponent().getClassName());
        assertTrue(lost.isFinishing());

        // Any nonzero sizes count as kept state.
        Share.screenWidth = 480;
        Share.screenHeight = 800;
        Activity kept = Robolectric.buildActivity(Activity.class).setup().get();
        // Both checks return true, and the kept activity neither finishes nor starts anything.
        assertTrue(Share.RestartApp(kept));
        assertTrue(Share.RestartAppHome(kept));
        assertFalse(kept.isFinishing());
        assertEquals(null, shadowOf(kept).getNextStartedActivity());
    }

    /**
     * Builds a Purchase from its JSON; a state of 0 reads as purchased and 4 as pending.
     */
    private static Purchase purchase(String productId, int state) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":true}", "sig");
    }

    @Test
    public void adsStayOnUntilTheRemoveAdsProductIsBought() throws Exception {
        final List<String> events = new ArrayList<>();
        // Each callback is recorded as a word, so the test can compare which calls came and in
        // what order.
        InAppPurchaseHelper.OnPurchased listener = new InAppPurchaseHelper.OnPurchased() {
            public void onBillingSetupFinished(BillingResult r) { events.add("setup"); }
            public void onBillingUnavailable() { events.add("unavailable"); }
            public void onPurchasedSuccess(Purchase p) { events.add("purchased " + p.getSkus().get(0)); }
            public void onProductAlreadyOwn() { events.add("owned"); }
            public void onBillingKeyNotFound(String id) { events.add("notfound " + id); }
        };
        assertTrue(new AdsManager(context).isNeedToShowAds());

        InAppPurchaseHelper helper = InAppPurchaseHelper.Companion.getInstance();
        helper.initBillingClient(context, listener);
        // The test expects only the unavailable callback here, with ads still on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("unavailable"), events);
        assertTrue(new AdsManager(context).isNeedToShowAds());
        assertTrue(Share.isNeedToAdShow(context));

        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        BillingResult cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build();
        // A cancelled update with a null list must change nothing.
        helper.onPurchasesUpdated(cancelled, null);
        helper.onPurchasesUpdated(ok, Collections.singletonList(purchase("com.shirt.suit.adsremove", 4))); // pending
        // A purchased product other than remove-ads leaves ads on.
        helper.onPurchasesUpdated(ok, Collections.singletonList(purchase("some.other.product", 0)));
        assertTrue(new AdsManager(context).isNeedToShowAds());

        // Only the remove-ads product in state 0 turns ads off, for both AdsManager and Share.
        helper.onPurchasesUpdated(ok, Collections.singletonList(purchase("com.shirt.suit.adsremove", 0)));
        assertFalse(new AdsManager(context).isNeedToShowAds());
        assertFalse(Share.isNeedToAdShow(context));
        // The last event is the purchase callback naming the product.
        assertEquals("purchased com.shirt.suit.adsremove", events.get(events.size() - 1));
    }
}
