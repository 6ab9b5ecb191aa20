/*
 * Kotlin callback holding a MainFragment and a bitmap; on invoke it passes both and the Boolean
 * result to proceedAfterAd, returning null in place of Unit.
 */
package com.valrero.mensshirt.fragment;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class MainBitmapCallback implements Function1 {
   public final MainFragment fragment;
   public final Bitmap bitmap;

   public MainBitmapCallback(MainFragment fragment, Bitmap bitmap) {
      this.fragment = fragment;
      this.bitmap = bitmap;
   }

   @Override
   public final Object invoke(Object value) {
      this.fragment.proceedAfterAd(this.bitmap, (Boolean)value);
      return null;
   }
}
