package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless instance. Invoking it only calls FavouriteFragment.handleOnCreateViewCallback
 * and returns null in place of Unit.
 */
public final class FavouriteNoOpCallback implements Function0 {
   public static final FavouriteNoOpCallback instance = new FavouriteNoOpCallback();

   private FavouriteNoOpCallback() {
   }

   @Override
   public final Object invoke() {
      FavouriteFragment.handleOnCreateViewCallback();
      return null;
   }
}
