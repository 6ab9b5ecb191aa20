package com.valrero.mensshirt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout type of ImageEditorActivity's ll_editor field, which nothing assigns or uses, so it
 * holds no behaviour of its own.
 */
public class ZoomLayout extends FrameLayout {

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
