/*
 * Stateless singleton Kotlin one-argument function that casts its argument to Boolean and passes
 * it to the static SplashMenuActivity.onNativeAdLoaded.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

public final class SplashMenuCreateCallback implements Function1 {
    public static final SplashMenuCreateCallback INSTANCE = new SplashMenuCreateCallback();

    private SplashMenuCreateCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        SplashMenuActivity.onNativeAdLoaded((Boolean) obj);
        return null;
    }
}
