/*
 * Stateless singleton Kotlin one-argument function that casts its argument to Boolean and passes
 * it to MyPhotosActivity.onNativeAdLoaded.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

public final class MyPhotosCreateCallback implements Function1 {
    public static final MyPhotosCreateCallback INSTANCE = new MyPhotosCreateCallback();

    private MyPhotosCreateCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        MyPhotosActivity.onNativeAdLoaded((Boolean) obj);
        return null;
    }
}
