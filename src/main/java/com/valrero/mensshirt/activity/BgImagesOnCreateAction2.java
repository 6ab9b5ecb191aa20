/*
 * Bridges BGImagesActivity.onInterstitialAdLoaded to the Kotlin Function0 callback type through
 * one shared object, so it can be passed wherever a no-argument callback is expected.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls BGImagesActivity.onInterstitialAdLoaded and always returns null.
 */
public final class BgImagesOnCreateAction2 implements Function0 {
   public static final BgImagesOnCreateAction2 INSTANCE = new BgImagesOnCreateAction2();

   private BgImagesOnCreateAction2() {
   }

   @Override
   public final Object invoke() {
      BGImagesActivity.onInterstitialAdLoaded();
      return null;
   }
}
