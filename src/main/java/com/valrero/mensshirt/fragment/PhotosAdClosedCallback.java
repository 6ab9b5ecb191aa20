/*
 * Adapts a Kotlin one-argument function so its Boolean value is passed to the held
 * MyPhotosFragment's onInterstitialAdClosed; it then returns null.
 */
package com.valrero.mensshirt.fragment;

import kotlin.jvm.functions.Function1;

public final class PhotosAdClosedCallback implements Function1 {
   public final MyPhotosFragment photosFragment;

   public PhotosAdClosedCallback(MyPhotosFragment photosFragment) {
      this.photosFragment = photosFragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.photosFragment.onInterstitialAdClosed((Boolean)value);
      return null;
   }
}
