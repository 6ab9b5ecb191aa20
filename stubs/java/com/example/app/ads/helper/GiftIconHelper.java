// Stand-in for the ad library's gift-icon helper: there is no gift ad, so the icons are hidden.
package com.example.app.ads.helper;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class GiftIconHelper {

    private GiftIconHelper() {
    }

    /** No gift ad is offered, so both animations are hidden rather than left to be tapped. */
    public static void loadGiftAd(Activity activity, LottieAnimationView gift, LottieAnimationView giftBlast) {
        if (gift != null) {
            gift.setVisibility(View.GONE);
        }
        if (giftBlast != null) {
            giftBlast.setVisibility(View.GONE);
        }
    }
}
