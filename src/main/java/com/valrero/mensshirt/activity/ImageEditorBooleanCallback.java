/*
 * Adapts a Kotlin one-argument function to ImageEditorActivity1.openHome. Each call casts its
 * argument to Boolean, forwards it to the held activity and returns null as the Kotlin result.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

public final class ImageEditorBooleanCallback implements Function1 {
    public final ImageEditorActivity1 activity;

    public ImageEditorBooleanCallback(ImageEditorActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails this cast with ClassCastException before openHome runs.
        this.activity.openHome((Boolean) obj);
        return null;
    }
}
