package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so other types throw, then calls
 * ViewSaveImagesActivity.onNativeAdLoaded.
 */
public final class ViewSaveImagesBoolCallback implements Function1 {
   public static final ViewSaveImagesBoolCallback INSTANCE = new ViewSaveImagesBoolCallback();

   private ViewSaveImagesBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      ViewSaveImagesActivity.onNativeAdLoaded((Boolean) result);
      return null;
   }
}
