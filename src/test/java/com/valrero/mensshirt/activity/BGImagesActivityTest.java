package com.valrero.mensshirt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.common.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BGImagesActivityTest {

    @Test
    public void choosingABundledBackgroundStoresItForHome() {
        // The menu stores the screen size before the other screens open.
        Share.screenWidth = 1080;
        Share.screenHeight = 1920;
        Share.modeBackground = Share.MODE_BACKGROUND.NONE;
        Share.is_bg_selected = false;
        BGImagesActivity activity = Robolectric.buildActivity(BGImagesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_bg_view);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.iv_bg_img).performClick();

        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(R.drawable.bg_image_2, SharedPrefs.getInt(context, "background_image"));
        assertEquals(Share.MODE_BACKGROUND.BGIMAGE, Share.modeBackground);
        assertTrue(Share.is_bg_selected);
        assertTrue(activity.isFinishing());
    }
}
