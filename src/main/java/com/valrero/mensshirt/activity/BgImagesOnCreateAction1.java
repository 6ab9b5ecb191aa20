package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls BGImagesActivity.onNativeAdClosed and always returns null.
 */
public final class BgImagesOnCreateAction1 implements Function0 {
   public static final BgImagesOnCreateAction1 INSTANCE = new BgImagesOnCreateAction1();

   private BgImagesOnCreateAction1() {
   }

   @Override
   public final Object invoke() {
      BGImagesActivity.onNativeAdClosed();
      return null;
   }
}
