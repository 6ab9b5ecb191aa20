package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that, whatever the ad helper's Boolean result, opens the viewer through
 * FavouriteFragment.nextActivity and returns null in place of Unit.
 */
public final class FavouriteResultCallback implements Function1 {
   public final FavouriteFragment fragment;

   public FavouriteResultCallback(FavouriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.fragment.nextActivity();
      return null;
   }
}
