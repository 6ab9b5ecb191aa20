/*
 * Stateless singleton Kotlin no-argument function that calls the static
 * ImageEditorActivity1.logAdLoaded on each invocation and returns null.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

public final class ImageEditorOnCreateAction implements Function0 {
    public static final ImageEditorOnCreateAction INSTANCE = new ImageEditorOnCreateAction();

    private ImageEditorOnCreateAction() {
    }

    @Override
    public final Object invoke() {
        ImageEditorActivity1.logAdLoaded();
        return null;
    }
}
