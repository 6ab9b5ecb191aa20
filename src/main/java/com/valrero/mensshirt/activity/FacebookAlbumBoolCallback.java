package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so other types throw, then calls
 * FacebookAlbumPhotoActivity.onNativeAdLoaded.
 */
public final class FacebookAlbumBoolCallback implements Function1 {
   public static final FacebookAlbumBoolCallback INSTANCE = new FacebookAlbumBoolCallback();

   private FacebookAlbumBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      FacebookAlbumPhotoActivity.onNativeAdLoaded((Boolean) result);
      return null;
   }
}
