/*
 * Stateless singleton Kotlin one-argument function that casts its argument to Boolean and passes
 * it to the static MoreAppDetailActivity.onNativeAdLoaded.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function1;

public final class MoreAppDetailInitCallback implements Function1 {
    public static final MoreAppDetailInitCallback INSTANCE = new MoreAppDetailInitCallback();

    private MoreAppDetailInitCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here.
        MoreAppDetailActivity.onNativeAdLoaded((Boolean) obj);
        return null;
    }
}
