package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so other types throw, then calls
 * FullScreenImageActivity.onNativeAdLoaded.
 */
public final class FullScreenBoolCallback implements Function1 {
   public static final FullScreenBoolCallback INSTANCE = new FullScreenBoolCallback();

   private FullScreenBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      FullScreenImageActivity.onNativeAdLoaded((Boolean) result);
      return null;
   }
}
