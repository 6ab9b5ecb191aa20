package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so other types throw, then calls
 * CropImageActivity.onNativeAdLoaded.
 */
public final class CropImageBoolCallback implements Function1 {
   public static final CropImageBoolCallback INSTANCE = new CropImageBoolCallback();

   private CropImageBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      CropImageActivity.onNativeAdLoaded((Boolean) result);
      return null;
   }
}
