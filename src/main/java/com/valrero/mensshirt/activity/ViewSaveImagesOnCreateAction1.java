package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls ViewSaveImagesActivity.onNativeAdClosed and always returns null
 * from invoke.
 */
public final class ViewSaveImagesOnCreateAction1 implements Function0 {
   public static final ViewSaveImagesOnCreateAction1 INSTANCE = new ViewSaveImagesOnCreateAction1();

   private ViewSaveImagesOnCreateAction1() {
   }

   @Override
   public final Object invoke() {
      ViewSaveImagesActivity.onNativeAdClosed();
      return null;
   }
}
