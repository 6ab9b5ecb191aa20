/*
 * Lets ImageEditorActivity.onInterstitialAdLoaded be passed where a Kotlin Function0 is expected,
 * and whatever that method returns, invoke hands back null.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance that calls ImageEditorActivity.onInterstitialAdLoaded and always returns null.
 */
public final class ImageEditorOnCreateAction0 implements Function0 {
   public static final ImageEditorOnCreateAction0 INSTANCE = new ImageEditorOnCreateAction0();

   private ImageEditorOnCreateAction0() {
   }

   @Override
   public final Object invoke() {
      ImageEditorActivity.onInterstitialAdLoaded();
      return null;
   }
}
