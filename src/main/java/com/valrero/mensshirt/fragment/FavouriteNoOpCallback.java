package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless instance of FavouriteFragment's no-op ad-loaded lambda: invoking it returns null
 * in place of Unit.
 */
public final class FavouriteNoOpCallback implements Function0 {
   public static final FavouriteNoOpCallback instance = new FavouriteNoOpCallback();

   private FavouriteNoOpCallback() {
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
