/*
 * Stateless singleton Kotlin no-argument function that calls the static
 * MoreAppDetailActivity.onNativeAdClosed on each invocation and returns null.
 */
package com.valrero.mensshirt.activity;

import kotlin.jvm.functions.Function0;

public final class MoreAppDetailInitAction implements Function0 {
    public static final MoreAppDetailInitAction INSTANCE = new MoreAppDetailInitAction();

    private MoreAppDetailInitAction() {
    }

    @Override
    public final Object invoke() {
        MoreAppDetailActivity.onNativeAdClosed();
        return null;
    }
}
