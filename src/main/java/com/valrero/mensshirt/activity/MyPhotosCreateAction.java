/*
 * Stateless singleton Kotlin no-argument function that calls the static
 * MyPhotosActivity.onNativeAdClosed each time and returns null.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

public final class MyPhotosCreateAction implements Function0 {
    public static final MyPhotosCreateAction INSTANCE = new MyPhotosCreateAction();

    private MyPhotosCreateAction() {
    }

    @Override
    public final Object invoke() {
        MyPhotosActivity.onNativeAdClosed();
        return null;
    }
}
