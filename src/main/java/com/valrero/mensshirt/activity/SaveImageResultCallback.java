package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

/**
 * Passes the Boolean result to the wrapped saveImage's handleInterstitialDismissed. A non-Boolean
 * argument throws on the cast.
 */
public final class SaveImageResultCallback implements Function1 {
   public final HomeActivity.saveImage saveImageHandler;

   public SaveImageResultCallback(HomeActivity.saveImage saveImageHandler) {
      this.saveImageHandler = saveImageHandler;
   }

   @Override
   public final Object invoke(Object result) {
      this.saveImageHandler.handleInterstitialDismissed((Boolean) result);
      return null;
   }
}
