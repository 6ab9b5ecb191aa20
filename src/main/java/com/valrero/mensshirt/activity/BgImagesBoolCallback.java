package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so any other type throws, then calls
 * BGImagesActivity.onNativeAdLoaded.
 */
public final class BgImagesBoolCallback implements Function1 {
   public static final BgImagesBoolCallback INSTANCE = new BgImagesBoolCallback();

   private BgImagesBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      BGImagesActivity.onNativeAdLoaded((Boolean) result);
      return null;
   }
}
