package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a Boolean result to BGImagesActivity.onNestedItemResult with the position captured
 * at construction.
 */
public final class BgImageNestedResultCallback implements Function1 {
   public final BGImagesActivity owner;
   public final int position;

   public BgImageNestedResultCallback(BGImagesActivity owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object result) {
      this.owner.onNestedItemResult(this.position, (Boolean) result);
      return null;
   }
}
