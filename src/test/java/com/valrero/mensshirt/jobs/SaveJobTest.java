/*
 * Presses Home's done button twice, answering the storage permission request first with a denial
 * and then with a grant. The saved picture is then followed into the full-screen viewer to
 * favourite, share and delete it. AsyncTask work runs inline through ShadowPausedAsyncTask, and
 * tearDown resets that executor. answer plays the user's reply to whatever permission request Home
 * made last.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.FullScreenImageActivity;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.database.DBAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Done on the composer saves the picture, which opens full screen to favourite, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class SaveJobTest {

    @After
    public void tearDown() {
        // Without the reset, the inline executor set in the test would stay in place for later
        // tests.
        ShadowPausedAsyncTask.reset();
    }

    /** The user answers the permission request that the last click asked for. */
    private static void answer(HomeActivity home, int result) {
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application as well makes later permission checks agree with the
            // reply; a denial leaves the permissions ungranted.
            shadowOf(home.getApplication()).grantPermissions(request.requestedPermissions);
        }
        shadowOf(home).clearNextStartedActivities(); // the system's permission dialog
        // Every requested permission gets the same result, one entry per permission.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void doneSavesTheCompositionAndShowsItFullScreen() {
        // With AsyncTasks run on the calling thread, the save completes while the looper is idled
        // after the grant.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashMenuActivity menu = ComposerJobTest.menuWithEditedFace();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(menu, HomeActivity.class)).setup().get();
        Screens.idle(1000);
        // Starts queued during Home's setup are cleared so that Screens.next later finds the
        // viewer.
        shadowOf(home).clearNextStartedActivities();
        File folder = new File(Share.IMAGE_PATH_A11);

        // Storage denied: nothing is written and the user is told.
        home.findViewById(R.id.iv_done).performClick();
        answer(home, PackageManager.PERMISSION_DENIED);
        assertEquals("Oops, you just denied the permission", ShadowToast.getTextOfLatestToast());
        // The saved-photo list is empty, which shows the denial wrote nothing.
        assertEquals(0, FullScreenImageActivity.listSavedPhotos().size());
        assertFalse(home.isFinishing());

        // Allowed: the picture is written to the save folder and opens full screen.
        home.findViewById(R.id.iv_done).performClick();
        answer(home, PackageManager.PERMISSION_GRANTED);
        Screens.idle(1000);
        // Only regular files are counted, and the folder must hold exactly one after the save.
        File[] saved = folder.listFiles(File::isFile);
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits and .png, and the file must not
        // be empty.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png") && saved[0].length() > 0);
        // Home finishes once it has handed the picture to the viewer.
        assertTrue(home.isFinishing());
        FullScreenImageActivity full = Screens.next(home, FullScreenImageActivity.class).get();
        assertEquals("1", ((TextView) full.findViewById(R.id.tv_total_page)).getText().toString());

        View photo = full.findViewById(R.id.iv_my_photos);
        Screens.assertOnScreen(photo);
        // An image taller than half the root view fills the room left around the viewer's
        // controls.
        assertTrue("the photo gets the screen's free room", photo.getHeight() > photo.getRootView().getHeight() / 2);
        Screens.tap(full, full.findViewById(R.id.iv_fav));
        // The favourite is stored in the database under the file's absolute path.
        assertTrue(new DBAdapter(full).isFavourite(saved[0].getAbsolutePath()));

        full.findViewById(R.id.iv_share_image).performClick();
        // The share goes through a chooser, and the wrapped SEND intent streams a Uri ending in
        // the saved file's name.
        Intent share = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(saved[0].getName()));

        full.findViewById(R.id.iv_delete_pager_items).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete removes both the file and its favourite entry, and the viewer
        // closes because no photo is left.
        Screens.idle(100);
        assertFalse(saved[0].exists());
        assertFalse(new DBAdapter(full).isFavourite(saved[0].getAbsolutePath()));
        assertTrue(full.isFinishing());
    }
}
