/*
 * Lets HomeActivity.onInterstitialAdLoaded be passed where a Kotlin Function0 is expected; the
 * private constructor leaves INSTANCE as the only object.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls HomeActivity.onInterstitialAdLoaded and returns null.
 */
public final class HomeOnCreateAction0 implements Function0 {
   public static final HomeOnCreateAction0 INSTANCE = new HomeOnCreateAction0();

   private HomeOnCreateAction0() {
   }

   @Override
   public final Object invoke() {
      HomeActivity.onInterstitialAdLoaded();
      return null;
   }
}
