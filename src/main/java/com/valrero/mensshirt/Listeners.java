package com.valrero.mensshirt;

/**
 * Listener interfaces shared by the editing views and their activities.
 */
public class Listeners {

    /**
     * PaintView and HoverView notify their hosting editor on every redraw.
     */
    public interface OnDrawChangedListener {
        void onDrawChanged();
    }
}
