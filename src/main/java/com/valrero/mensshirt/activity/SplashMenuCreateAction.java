/*
 * Stateless singleton Kotlin no-argument function that calls the static
 * SplashMenuActivity.onNativeAdClosed each time and returns null.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

public final class SplashMenuCreateAction implements Function0 {
    public static final SplashMenuCreateAction INSTANCE = new SplashMenuCreateAction();

    private SplashMenuCreateAction() {
    }

    @Override
    public final Object invoke() {
        SplashMenuActivity.onNativeAdClosed();
        return null;
    }
}
