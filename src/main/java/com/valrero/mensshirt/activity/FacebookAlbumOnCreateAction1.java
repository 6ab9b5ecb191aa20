package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls FacebookAlbumPhotoActivity.onNativeAdClosed and always returns null
 * from invoke.
 */
public final class FacebookAlbumOnCreateAction1 implements Function0 {
   public static final FacebookAlbumOnCreateAction1 INSTANCE = new FacebookAlbumOnCreateAction1();

   private FacebookAlbumOnCreateAction1() {
   }

   @Override
   public final Object invoke() {
      FacebookAlbumPhotoActivity.onNativeAdClosed();
      return null;
   }
}
