/*
 * Wraps the static CropActivity.onAdLoaded call as a Kotlin Function1 and shares it through one
 * instance.
 */
package com.valrero.mensshirt.gallery;

import kotlin.jvm.functions.Function1;

public final class CropBooleanAction implements Function1 {
    public static final CropBooleanAction INSTANCE = new CropBooleanAction();

    private CropBooleanAction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a Boolean throws ClassCastException here, before the call is
        // made.
        CropActivity.onAdLoaded((Boolean) obj);
        return null;
    }
}
