// Stand-in for the ad library's interstitial helper: no ad ever loads or shows.
package com.example.app.ads.helper

import android.app.Activity
import android.content.Context

/**
 * Never loads an interstitial. A caller that waits to be told the ad is over hears at once that
 * no ad was shown, so its flow goes on.
 */
object InterstitialAdHelper {

    /** Nothing loads, so [onAdLoaded] is never called. */
    fun loadInterstitialAd(context: Context, isPreload: Boolean, onAdLoaded: () -> Unit = {}) {
    }

    /** Calls [onAdClosed] at once with false: no ad was shown. */
    fun Activity.isShowInterstitialAd(isBackAds: Boolean = false, onAdClosed: (isAdShown: Boolean) -> Unit) {
        onAdClosed(false)
    }
}
