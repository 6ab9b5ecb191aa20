// Stand-in for the ad library's native ad helper: no native ad ever loads or shows.
package com.example.app.ads.helper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class NativeAdvancedModelHelper {

    public NativeAdvancedModelHelper(Activity activity) {
    }

    /**
     * Loads nothing: the frame is left as the layout defines it and neither callback is called,
     * since no ad loads and so none is ever closed.
     */
    public void loadNativeAdvancedAd(NativeAdsSize size, FrameLayout adLayout, View customAdView,
                                     boolean isAdLayoutShown, boolean isMediaShown,
                                     Function1<? super Boolean, Unit> onAdLoaded,
                                     Function0<Unit> onAdClosed) {
    }
}
