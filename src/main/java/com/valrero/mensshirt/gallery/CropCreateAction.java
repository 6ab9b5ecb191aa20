/*
 * Wraps the static CropActivity.onAdClosed call as a no-argument Kotlin Function0 and shares it
 * through one instance that returns null.
 */
package com.valrero.mensshirt.gallery;

import kotlin.jvm.functions.Function0;

public final class CropCreateAction implements Function0 {

    public static final CropCreateAction INSTANCE = new CropCreateAction();

    private CropCreateAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CropActivity.onAdClosed();
        return null;
    }
}
