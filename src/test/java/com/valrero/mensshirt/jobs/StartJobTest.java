/*
 * Checks where the splash screen goes after its update check. The stub server may hold 4.2 as the
 * newest version, which must lead to the menu, or 4.3, which must bring up the update dialog; with
 * no network the splash must go straight to the menu. serve writes the version file and starts the
 * server, and stop shuts it after each test. launch waits on the answer, which comes back off the
 * main thread.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.activity.SplashScreen;
import com.valrero.mensshirt.service.WebService;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The launcher's update check against the stand-in server, then the menu or the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private HttpServer server;

    /** Serves update.properties holding `newest` as the newest version of the app. */
    private void serve(String newest) throws Exception {
        // Each call gets a fresh temporary folder, so the server only sees the version written by
        // this call.
        Path data = Files.createTempDirectory("stub");
        // For example, serve("4.3") writes the single line com.valrero.mensshirt=4.3.
        Files.writeString(data.resolve("update.properties"), "com.valrero.mensshirt=" + newest + "\n");
        // server is only assigned when a start succeeds, so a failed start leaves it null and the
        // loop tries again.
        for (int tries = 0; server == null; tries++) {
            try { // the port may be held for a while by another test run
                // StubServer has no package, so it is reached by name through reflection. It takes
                // the port of the app's own base URL, so the app's requests reach it unchanged.
                server = (HttpServer) Class.forName("StubServer").getMethod("start", int.class, Path.class)
                        .invoke(null, new URL(WebService.BASE_URL).getPort(), data);
            } catch (InvocationTargetException busy) {
                // Start failures arrive wrapped in InvocationTargetException. After 300
                // half-second waits, about 150 s, the failure is rethrown rather than retried.
                if (tries == 300) throw busy;
                Thread.sleep(500);
            }
        }
    }

    @After
    public void stop() {
        // offlineGoesStraightToTheMenu never calls serve, so server can still be null here.
        if (server != null) server.stop(0);
    }

    /** Lets the update check reach the server and its answer come back, then the splash delays run. */
    private static SplashScreen launch() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // This runs at most 80 rounds and stops at the first started activity or alert dialog.
        // Each round idles through Screens and then sleeps 20 ms of real time, which gives the
        // request thread time to answer.
        for (int i = 0; i < 80 && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Screens.idle(100);
            Thread.sleep(20);
        }
        return splash;
    }

    @Test
    public void noUpdateOpensTheMenu() throws Exception {
        serve("4.2");
        SplashScreen splash = launch();
        assertNotNull(Screens.next(splash, SplashMenuActivity.class).get());
    }

    @Test
    public void leavingDuringTheAdCountdownGoesOnToTheMenuOnReturn() throws Exception {
        serve("4.2");
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Polls, at most 80 rounds as in launch, until the SplashScreen log tag shows a "Loading"
        // message, and only then leaves.
        for (int i = 0; i < 80 && ShadowLog.getLogsForTag("SplashScreen").stream().noneMatch(log -> log.msg.equals("Loading")); i++) {
            Screens.idle(100);
            Thread.sleep(20);
        }
        controller.pause().stop(); // the user leaves while the countdown runs
        Screens.idle(6000);
        // Even after 6000 of idling while stopped, nothing may be started in the background.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());

        // The menu must appear only after the screen is back in the foreground.
        controller.restart().resume();
        Screens.idle(6000);
        Screens.started(controller.get(), SplashMenuActivity.class);
    }

    @Test
    public void offlineGoesStraightToTheMenu() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A null active network is what the app sees as offline, so this test needs no server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = launch();
        Screens.started(splash, SplashMenuActivity.class);
    }

    @Test
    public void requiredUpdateRatesOrCloses() throws Exception {
        serve("4.3");
        SplashScreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no update dialog", dialog);
        // The positive button must open the store page for this package and finish the splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());

        // Without the reset, launch would end at once on the old dialog and the click below would
        // go to it.
        ShadowAlertDialog.reset();
        splash = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertTrue(splash.isFinishing());
        // The negative button only closes the splash; it starts nothing.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
