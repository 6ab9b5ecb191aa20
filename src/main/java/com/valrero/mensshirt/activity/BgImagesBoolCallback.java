package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Shared instance. It casts the argument to Boolean, so any other type throws, then calls
 * BGImagesActivity._lambda$onCreate$0.
 */
public final class BgImagesBoolCallback implements Function1 {
   public static final BgImagesBoolCallback INSTANCE = new BgImagesBoolCallback();

   private BgImagesBoolCallback() {
   }

   @Override
   public final Object invoke(Object result) {
      BGImagesActivity._lambda$onCreate$0((Boolean) result);
      return null;
   }
}
