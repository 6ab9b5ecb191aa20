/*
 * Adapts FullScreenImageActivity.onNativeAdClosed to the Kotlin Function0 interface so it can be
 * handed over as a callback; the private constructor leaves INSTANCE as the only object.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls FullScreenImageActivity.onNativeAdClosed and always returns null.
 */
public final class FullScreenOnCreateAction1 implements Function0 {
   public static final FullScreenOnCreateAction1 INSTANCE = new FullScreenOnCreateAction1();

   private FullScreenOnCreateAction1() {
   }

   @Override
   public final Object invoke() {
      FullScreenImageActivity.onNativeAdClosed();
      return null;
   }
}
