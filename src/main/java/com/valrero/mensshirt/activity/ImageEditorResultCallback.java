/*
 * Adapts ImageEditorActivity.openHomeAfterAd to a one-argument Kotlin callback bound to one
 * editor; a non-Boolean argument fails the cast with ClassCastException.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

public final class ImageEditorResultCallback implements Function1 {
   public final ImageEditorActivity editorActivity;

   public ImageEditorResultCallback(ImageEditorActivity editorActivity) {
      this.editorActivity = editorActivity;
   }

   @Override
   public final Object invoke(Object result) {
      this.editorActivity.openHomeAfterAd((Boolean) result);
      return null;
   }
}
