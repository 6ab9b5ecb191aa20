/*
 * Runs the More Suits screen against a local HttpServer loaded by reflection from the class
 * StubServer on port 8089. The tests check that packs are listed, that picking one sets
 * Share.MoreSuitsFileName so Home shows its suits, and that a failed download raises an alert.
 * They also check that a couple pack is dropped from the list, that remove-ads and share follow
 * the purchase state, and that an offline device gets a retry. One server serves the whole class,
 * and tests that stop it start it again in finally so later tests find it running.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.MoreSuitsActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.adshelper.AdsManager;
import com.valrero.mensshirt.common.Share;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's "More" lists the stand-in server's packs; one is downloaded, unzipped and shown in the composer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
public class MoreSuitsJobTest {
    /**
     * Shared by every test in the class; startServer sets it and stopServer closes it.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = serve(null);
    }

    /** The stand-in server on the app's port, over the given data folder (stubs/data for null). */
    private static HttpServer serve(Path data) throws Exception {
        // The server class is resolved by name at run time, so this source compiles without it.
        Class<?> stub = Class.forName("StubServer");
        // A failed start waits a second and tries again. After 121 tries (i from 0 to 120, about
        // two minutes) the last failure is rethrown.
        for (int i = 0; ; i++) { // another test may hold the port for a while
            try {
                // Exceptions thrown inside start come back wrapped in InvocationTargetException,
                // which is all the retry catches; any other reflection failure escapes at once.
                return (HttpServer) (data == null ? stub.getMethod("start", int.class).invoke(null, 8089)
                        : stub.getMethod("start", int.class, Path.class).invoke(null, 8089, data));
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (i == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    @Before
    public void noPackChosenYet() { // Share's fields outlive each test's app: the last test's pack would be in use
        Share.MoreSuitsFileName = "";
        Share.fMoreSuitsShow = false;
        Share.fBackPressOpenSuits = false;
    }

    @AfterClass
    public static void stopServer() {
        // A zero delay gives open exchanges no grace period, so the port is released as soon as
        // possible for the next start.
        server.stop(0);
    }

    /** Robolectric's network lacks the internet capability that a device online reports. */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow lets the capabilities be changed, but they only reach the app once they are
        // stored back for the active network below.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Home as the editor opens it (after the menu stored the screen size), with "More" tapped. */
    static ActivityController<HomeActivity> homeMore() {
        // The menu controller is not kept; only the side effects of its setup are needed before
        // Home is built.
        Robolectric.buildActivity(SplashMenuActivity.class).setup();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The More entry has no id of its own, so it is found by its text among the siblings of
        // the suit list.
        ViewGroup suitRow = (ViewGroup) home.get().findViewById(R.id.rv_suits).getParent();
        for (int i = 0; i < suitRow.getChildCount(); i++) {
            View child = suitRow.getChildAt(i);
            // contentEquals compares the CharSequence itself, so styled text with the same
            // characters still matches.
            if (child instanceof TextView && "More".contentEquals(((TextView) child).getText())) child.performClick();
        }
        return home;
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Tries up to 300 times. Each try runs the looper for 50 ms and then sleeps 20 ms of real
        // time so background threads can progress, which is at most about 6 s of wall time and 15
        // s of looper time.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Screens.idle(50);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so success on the last try passes and
        // anything else fails with "timed out".
        assertTrue("timed out", done.call());
    }

    /** The pack list once the server answered. */
    static RecyclerView packs(MoreSuitsActivity more) throws Exception {
        RecyclerView list = more.findViewById(R.id.my_recycler_view);
        // The default server data lists four packs, and waiting for that count keeps the rows from
        // being read before the reply is bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return list;
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void aPackIsDownloadedUnzippedAndUsedInTheComposer() throws Exception {
        online();
        ActivityController<HomeActivity> home = homeMore();
        MoreSuitsActivity more = Screens.next(home.get(), MoreSuitsActivity.class).get();
        // Home is paused and stopped as the system would do while More covers it, so the later
        // restart runs its return path.
        home.pause().stop();
        // The second row of the laid-out list is the women pack, which is checked by name before
        // it is picked.
        View women = packs(more).getChildAt(1);
        assertEquals("Women Photo Suit", ((TextView) women.findViewById(R.id.tv_draw_more_name)).getText().toString());

        Screens.tap(more, women.findViewById(R.id.tv_draw_more_name)); // inside the row, which takes the tap
        // The screen finishes once the picked pack is ready, so its finishing marks the end of the
        // download and unzip.
        await(more::isFinishing);
        assertEquals("Women Photo Suit", Share.MoreSuitsFileName);

        // Restarting and resuming Home makes it read the chosen pack from Share and load its
        // suits.
        home.restart().resume();
        // The pack yields two pages and two suits, and the title reads "Women " with its trailing
        // space.
        await(() -> ((ViewPager) home.get().findViewById(R.id.viewpager)).getAdapter().getCount() == 2);
        assertEquals("Women ", ((TextView) home.get().findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals(2, ((RecyclerView) home.get().findViewById(R.id.rv_suits)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void aFailedDownloadIsToldAndUnzipsNothing() throws Exception {
        online();
        MoreSuitsActivity more = Screens.next(homeMore().get(), MoreSuitsActivity.class).get();
        View women = packs(more).getChildAt(1);
        stopServer(); // the server goes away while the device stays online
        try {
            Screens.tap(more, women.findViewById(R.id.tv_draw_more_name));
            // ProgressDialog is itself an android.app.AlertDialog, so it is excluded and the wait
            // ends only on the error alert.
            await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                    && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            assertEquals("Please check internet connection.",
                    shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            // The screen stays open so that another pack can be tried.
            assertFalse(more.isFinishing());
        } finally {
            // Restarting in finally puts the server back on the port even when an assertion above
            // fails.
            startServer();
        }
    }

    @Test
    public void theCouplePackIsLeftOutWhereverItIsListed() throws Exception {
        // Each pack gets a packs/<i> folder holding a pack.properties with its position and name,
        // and index 1 is the couple pack.
        Path data = Files.createTempDirectory("stub");
        String[] names = {"Men Photo Suit", "Couple Photo Suit"}; // the couple pack listed last
        for (int i = 0; i < names.length; i++) {
            Path pack = Files.createDirectories(data.resolve("packs/" + i));
            Files.writeString(pack.resolve("pack.properties"), "position=" + i + "\nname=" + names[i] + "\n");
        }
        // The default server must release the port before one serving this folder can bind it.
        stopServer();
        server = serve(data);
        try {
            online();
            MoreSuitsActivity more = Screens.next(homeMore().get(), MoreSuitsActivity.class).get();
            RecyclerView list = more.findViewById(R.id.my_recycler_view);
            await(() -> list.getAdapter() != null);
            // Of the two packs served, only the men pack is shown, so the couple pack is dropped
            // even when it is listed last.
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            // The custom server is swapped back for the default one that later tests expect.
            stopServer();
            startServer();
        }
    }

    @Test
    public void removeAdsStaysUnpaidAndShareShowsOnceBought() throws Exception {
        ActivityController<MoreSuitsActivity> more = Screens.next(homeMore().get(), MoreSuitsActivity.class);
        Screens.idle(1500); // the button ignores taps within a second of the last
        more.get().findViewById(R.id.iv_remove_ad).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No purchase result follows the confirmation, so ads are still due and the share button
        // stays hidden.
        Screens.idle(500);
        assertTrue(new AdsManager(more.get()).isNeedToShowAds());
        assertEquals(View.GONE, more.get().findViewById(R.id.iv_share_app).getVisibility());

        new AdsManager(more.get()).onProductPurchased(); // only a test marks the product bought
        // Pausing and resuming makes the screen read the purchase state again, which now shows the
        // share button.
        more.pause().resume();
        more.get().findViewById(R.id.iv_share_app).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(more.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutNetworkTheListOffersRetry() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the list is never requested; the screen shows the retry
        // text and the no-internet toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        MoreSuitsActivity more = Screens.next(homeMore().get(), MoreSuitsActivity.class).get();
        assertEquals(View.VISIBLE, more.findViewById(R.id.tv_retry).getVisibility());
        assertEquals(more.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
