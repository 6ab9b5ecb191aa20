/*
 * Adapts CropImageActivity.onNativeAdClosed to the Kotlin Function0 interface so it can be handed
 * over as a callback; the private constructor leaves INSTANCE as the only object.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls CropImageActivity.onNativeAdClosed and always returns null.
 */
public final class CropImageOnCreateAction1 implements Function0 {
   public static final CropImageOnCreateAction1 INSTANCE = new CropImageOnCreateAction1();

   private CropImageOnCreateAction1() {
   }

   @Override
   public final Object invoke() {
      CropImageActivity.onNativeAdClosed();
      return null;
   }
}
