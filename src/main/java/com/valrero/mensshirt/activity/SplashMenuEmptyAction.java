/*
 * Wraps SplashMenuActivity.onInterstitialAdLoaded, which does nothing, as a shared Function0 that
 * onCreate passes to the interstitial loader.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

public final class SplashMenuEmptyAction implements Function0 {
   public static final SplashMenuEmptyAction INSTANCE = new SplashMenuEmptyAction();

   private SplashMenuEmptyAction() {
   }

   @Override
   public final Object invoke() {
      SplashMenuActivity.onInterstitialAdLoaded();
      return null;
   }
}
