package com.valrero.mensshirt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the saved-photo viewer, over pages holding a TouchImageView. A zoomed
 * TouchImageView answers canScrollHorizontally while it can still pan, and ViewPager asks its
 * children that before it takes a drag, so panning a zoomed photo does not turn the page.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
