package com.valrero.mensshirt.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.valrero.mensshirt.R;

/**
 * Slides the menu rows of the home screen in and out. Callers set the view's visibility
 * themselves; these only play the animation.
 */
public class AnimUtil {
    private Context context;

    public AnimUtil(Context context) {
        this.context = context;
    }

    /**
     * Slides the view up from below its place (R.anim.slide_up).
     */
    public void loadSlideUpAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up));
    }

    /**
     * Slides the view down out of its place (R.anim.slide_down).
     */
    public void loadSlideDownAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down));
    }
}
