package com.valrero.mensshirt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.Screens;
import com.valrero.mensshirt.activity.HomeActivity;
import com.valrero.mensshirt.activity.ImageEditorActivity;
import com.valrero.mensshirt.activity.MoreAppDetailActivity;
import com.valrero.mensshirt.activity.MoreSuitsActivity;
import com.valrero.mensshirt.activity.ShowScreenDialogActivity;
import com.valrero.mensshirt.activity.SplashMenuActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.PaintView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 12: the two screens nothing opens, each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsJobTest {

    private static void touch(PaintView view, float x, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y1, 0));
    }

    private static int centreAlpha(PaintView view) {
        return Color.alpha(view.getBitmapTransparent().getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    @Test
    public void paintEditorErasesMagicsUndoesAndSavesTheFaceForHome() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashMenuActivity.class).setup(); // the menu stores the screen size
        Bitmap face = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        String cropfile = Share.saveFaceInternalStorage(context, face, false); // as the crop saves it
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent(context, ImageEditorActivity.class).putExtra("cropfile", cropfile)).setup().get();
        Screens.started(editor, ShowScreenDialogActivity.class); // the s2 guide, first time only
        PaintView paint = (PaintView) ((ViewGroup) editor.findViewById(R.id.mainLayout)).getChildAt(0);
        float x = paint.getWidth() / 2f, y = paint.getHeight() / 2f;
        assertEquals(255, centreAlpha(paint));

        touch(paint, x, y - 40, y + 40); // the eraser tab is selected at start
        assertEquals(0, centreAlpha(paint));
        editor.findViewById(R.id.tv_undo1).performClick();
        assertEquals(255, centreAlpha(paint));
        editor.findViewById(R.id.tv_redo1).performClick();
        assertEquals(0, centreAlpha(paint));
        editor.findViewById(R.id.tv_undo1).performClick();

        TabLayout tabs = editor.findViewById(R.id.simpleTabLayout);
        tabs.getTabAt(0).select(); // magic: pick the colour, then widen the threshold
        touch(paint, x, y, y);
        ((SeekBar) editor.findViewById(R.id.magic_seekbar)).setProgress(30);
        assertEquals(0, centreAlpha(paint));

        Screens.withText(editor, "Done").performClick(); // done
        Screens.started(editor, HomeActivity.class);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(Share.IMAGE_PATH_A11 + "/.tempImage", Share.fileName)));
        assertEquals(paint.getWidth(), saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
    }

    @Test
    @Config(qualifiers = Screens.START_SCREEN)
    public void appDetailShowsThePackAndOpensItsStorePage() throws Exception {
        MoreSuitsJobTest.startServer();
        try {
            MoreSuitsJobTest.online();
            Robolectric.buildActivity(SplashMenuActivity.class).setup();
            MoreSuitsJobTest.packs(Robolectric.buildActivity(MoreSuitsActivity.class).setup().get());
            Context context = ApplicationProvider.getApplicationContext();
            MoreAppDetailActivity detail = Robolectric.buildActivity(MoreAppDetailActivity.class,
                    new Intent(context, MoreAppDetailActivity.class).putExtra("position", 2)).setup().get();
            assertEquals("Police Photo Suit", ((TextView) detail.findViewById(R.id.tv_appname)).getText().toString());
            Screens.assertOnScreen(detail.findViewById(R.id.iv_appicon));

            detail.findViewById(R.id.ibtn_getinplay).performClick();
            Intent store = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.valrero.policesuit", store.getDataString());
        } finally {
            MoreSuitsJobTest.stopServer();
        }
    }
}
