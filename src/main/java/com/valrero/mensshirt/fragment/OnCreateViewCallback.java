package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function0;

public final class OnCreateViewCallback implements Function0 {
   /**
    * Holds no state, so this one shared instance serves every caller.
    */
   public static final OnCreateViewCallback instance = new OnCreateViewCallback();

   private OnCreateViewCallback() {
   }

   @Override
   public final Object invoke() {
      MyPhotosFragment.onInterstitialAdLoaded();
      return null;
   }
}
