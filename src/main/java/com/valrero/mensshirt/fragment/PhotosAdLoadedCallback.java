/*
 * A shared, stateless Kotlin no-argument function that calls MyPhotosFragment's static
 * onInterstitialAdLoaded and returns null.
 */
package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function0;

public final class PhotosAdLoadedCallback implements Function0 {
   public static final PhotosAdLoadedCallback instance = new PhotosAdLoadedCallback();

   private PhotosAdLoadedCallback() {
   }

   @Override
   public final Object invoke() {
      MyPhotosFragment.onInterstitialAdLoaded();
      return null;
   }
}
