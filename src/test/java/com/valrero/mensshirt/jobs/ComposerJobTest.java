/*
 * Drives the suit composer in HomeActivity as a user would after the cut-out editor: the face is
 * placed, dragged, pinched, flipped, laid over suits changed by swipe and by the suit strip, and
 * handed back to the editor, while changing the face goes through camera or gallery to the crop
 * screen. openHome and PERMISSIONS are shared with BackgroundJobTest. openHome relies on
 * menuWithEditedFace writing the face first and on AsyncTasks running inline. Share's static
 * fields carry state between screens and are read back to check it.
 */
package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.ImageEditorActivity1;
import com.valrero.mensshirt.activity.ShowScreenDialogActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.adapter.SuitListAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.gallery.CropActivity;
import com.valrero.mensshirt.gallery.DeviceImages;
import com.valrero.mensshirt.gallery.GalleryActivity;
import com.valrero.mensshirt.widget.CustomViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The suit composer, reached from the editor's done as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ComposerJobTest {
    /**
     * Storage and camera permissions, granted whole or in part here and in BackgroundJobTest.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Event time for touch, advanced 20 ms per event so each gesture in a test has rising
     * timestamps.
     */
    private long time;

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** The menu, then the face as the editor leaves it: paths checked on create, face written. */
    static SplashMenuActivity menuWithEditedFace() {
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class).setup().get();
        Share.RestartAppHome(menu);
        Bitmap face = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        // This 100 by 120 red face is what home shows; the placement test expects an intrinsic
        // width of 100.
        Share.saveToInternalStorage(face);
        return menu;
    }

    /** Home as the editor opens it, past its guides. */
    static ActivityController<HomeActivity> openHome() {
        // AsyncTasks then run on the calling thread when executed, so home's loading is finished
        // once setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashMenuActivity menu = menuWithEditedFace();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(menu, HomeActivity.class)).setup();
        // Two guide screens are expected to have been started; Screens.started is called once for
        // each.
        Screens.idle(500);
        Screens.started(home.get(), ShowScreenDialogActivity.class);
        Screens.started(home.get(), ShowScreenDialogActivity.class);
        return home.pause().resume(); // back from the guides
    }

    @Test
    public void faceIsPlacedMovedFlippedAndEditedOverSuitsInStep() {
        HomeActivity home = openHome().get();
        ImageView face = home.findViewById(R.id.iv_view_face);
        assertEquals(100, face.getDrawable().getIntrinsicWidth());
        Matrix placed = new Matrix(face.getImageMatrix());
        // Placement gives the face view a non-identity matrix, kept as the baseline for the drag.
        assertTrue(placed.toString(), !placed.isIdentity());

        touch(face, MotionEvent.ACTION_DOWN, 300, 300);
        touch(face, MotionEvent.ACTION_MOVE, 340, 330);
        touch(face, MotionEvent.ACTION_UP, 340, 330);
        float[] v = new float[9];
        face.getImageMatrix().getValues(v);
        float[] p = new float[9];
        placed.getValues(p);
        // A one-finger drag of (40, 30) must translate the matrix by the same amount, within half
        // a pixel.
        assertEquals(p[Matrix.MTRANS_X] + 40, v[Matrix.MTRANS_X], 0.5f);
        assertEquals(p[Matrix.MTRANS_Y] + 30, v[Matrix.MTRANS_Y], 0.5f);
        // Two fingers spread apart and turn: the face grows and rotates.
        touch(face, MotionEvent.ACTION_DOWN, 300, 300);
        // The second finger goes down at (400, 300), 100 px right of the first; pointer index 1 is
        // packed into the action's high bits.
        touch(face, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 300, 400, 300);
        // The second finger ends at (500, 400): the span between fingers grows from 100 to about
        // 224 px and turns about 27 degrees, so the scale must pass 1.2 and the skew term becomes
        // non-zero.
        for (int i = 1; i <= 5; i++) {
            touch(face, MotionEvent.ACTION_MOVE, 300, 300, 400 + 20 * i, 300 + 20 * i);
        }
        face.getImageMatrix().getValues(v);
        // The hypot of MSCALE_X and MSKEW_Y is the matrix's scale along x whatever the rotation.
        assertTrue("scaled and turned: " + face.getImageMatrix(), v[Matrix.MSKEW_X] != 0 && Math.hypot(v[0], v[3]) > 1.2);

        home.findViewById(R.id.iv_flip_face).performClick();
        // Flipping turns the face's parent view on its Y axis rather than changing the matrix.
        assertEquals(-180f, ((View) face.getParent()).getRotationY(), 0f);

        home.findViewById(R.id.iv_suit).performClick();
        RecyclerView strip = home.findViewById(R.id.rv_suits);
        CustomViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_suit_items).getVisibility());
        pager.beginFakeDrag(); // a swipe to the next suit
        // Six drags of a tenth of the width carry the page 60% of its width to the left.
        for (int i = 0; i < 6; i++) {
            Screens.idle(16);
            pager.fakeDragBy(-pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        // Lets the pager finish its settle scroll before its current item is read.
        frames(pager);
        assertEquals(1, pager.getCurrentItem());
        // The strip's selection follows the pager.
        assertEquals(1, ((SuitListAdapter) strip.getAdapter()).getSelectPos());
        strip.scrollToPosition(2); // the user scrolls the strip to the third suit
        Screens.idle(100);
        // Tapping the third suit in the strip must move the pager and Share.pager_position to it.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_suit).performClick();
        frames(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, Share.pager_position);

        home.findViewById(R.id.iv_edit_face).performClick();
        ImageEditorActivity1 editor = Screens.next(home, ImageEditorActivity1.class).get();
        // The face handed to the editor is the 100-wide one home shows.
        assertEquals(100, Share.faceFromHome.getWidth());
        Screens.idle(500);
        // The editor builds one canvas over the face, once its layout is measured.
        ViewGroup canvas = editor.findViewById(R.id.mainLayout);
        assertEquals(1, canvas.getChildCount());
    }

    @Test
    public void changeFaceTakesACameraPhotoUnlessCameraIsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[0], PERMISSIONS[1]);
        HomeActivity home = openHome().get();
        home.findViewById(R.id.ll_face).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_camera).performClick();
        // The camera permission is asked for and denied: a message, nothing opens.
        home.onRequestPermissionsResult(23, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Denied: a toast, and only the permission request Robolectric records; no camera follows.
        assertEquals("Oops, you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // With all permissions the same dialog's camera entry now starts the capture.
        choose.findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.started(home, CropActivity.class);
        // The camera's output uri becomes the image the crop screen works on.
        assertEquals(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT), Share.selectedImgUri);

        // A later gallery pick is cropped, once, and not the earlier shot.
        shadowOf(home).clearNextStartedActivities();
        // Earlier starts were cleared above, so only what this pick starts is seen; one image, id
        // 5, is registered.
        DeviceImages.register(new Object[]{5L, "/sdcard/DCIM/a.png", "Camera", "image/png"});
        choose.findViewById(R.id.tv_gallery).performClick();
        DeviceImages.pickFirst(home, Screens.started(home, GalleryActivity.class));
        Screens.started(home, CropActivity.class);
        // No second crop screen follows the first.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 5), Share.selectedImgUri);
    }

    /** The frames a screen draws, which advance a scroll; Robolectric draws none by itself. */
    static void frames(View view) {
        // Sixty rounds of 16 ms, about a second of frames, each followed by computeScroll so a
        // running scroll moves on.
        for (int i = 0; i < 60; i++) {
            Screens.idle(16);
            view.computeScroll();
        }
    }

    private void touch(View view, int action, float... xy) {
        time += 20;
        view.dispatchTouchEvent(Screens.touch(time, action, xy));
    }
}
