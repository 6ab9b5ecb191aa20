package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a Boolean result to BGImagesActivity.onItemResult with the position captured at
 * construction.
 */
public final class BgImageResultCallback implements Function1 {
   public final BGImagesActivity owner;
   public final int position;

   public BgImageResultCallback(BGImagesActivity owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object result) {
      this.owner.onItemResult(this.position, (Boolean) result);
      return null;
   }
}
