package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a Boolean result to BGImagesActivity$4.onItemResult with the position captured at
 * construction.
 */
public final class BgImageResultCallback implements Function1 {
   public final BGImagesActivity$4 owner;
   public final int position;

   public BgImageResultCallback(BGImagesActivity$4 owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object result) {
      this.owner.onItemResult(this.position, (Boolean) result);
      return null;
   }
}
