package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a Boolean result to BGImagesActivity$5$1.onNestedItemResult with the position captured
 * at construction.
 */
public final class BgImageNestedResultCallback implements Function1 {
   public final BGImagesActivity$5$1 owner;
   public final int position;

   public BgImageNestedResultCallback(BGImagesActivity$5$1 owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object result) {
      this.owner.onNestedItemResult(this.position, (Boolean) result);
      return null;
   }
}
