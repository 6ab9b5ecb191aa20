/*
 * Checks that CustomViewPager ignores a swipe while paging is disabled and turns exactly one page
 * once paging is enabled. The pager is backed by a three-page adapter whose pages are bare Views
 * added to and removed from the container. It is set as the content at 1000x500, and the main
 * looper is idled so it is laid out before any touch. swipeLeft drags a single finger from x 900
 * to 100 at y 250, in steps 10 ms apart, then idles so any page scroll can settle.
 */
package com.valrero.mensshirt.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPagerTest {

    @Test
    public void swipeTurnsThePageOnlyWhilePagingIsEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }
        });
        // With a fixed 1000 px width, the 800 px drag covers most of a page.
        activity.setContentView(pager, new ViewGroup.LayoutParams(1000, 500));
        shadowOf(Looper.getMainLooper()).idle();

        pager.setPagingEnabled(false);
        swipeLeft(pager);
        // With paging disabled, the pager must still be on the first page.
        assertEquals(0, pager.getCurrentItem());

        pager.setPagingEnabled(true);
        swipeLeft(pager);
        // The same swipe, now enabled, moves one page, from 0 to 1, not to the end.
        assertEquals(1, pager.getCurrentItem());
    }

    private static void swipeLeft(CustomViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {900, 850, 700, 500, 300, 100};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP, and every event between is MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the down time t and are 10 ms apart, so the 800 px drag takes 50
            // ms. The meta state is 0.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, xs[i], 250, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
