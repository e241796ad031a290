/*
 * Holds one composable lambda for the map overlay button, wrapped once in the static initializer
 * as an androidx.compose.runtime.internal.a with a fixed key and a false flag.
 */
package com.dorrarex.platform.components.location.map.presentation;

import app.core.ComposableUtils;

public abstract class MapOverlayButtonComposables {
    public static final androidx.compose.runtime.internal.a mapOverlayButtonContent;

    static {
        ComposableSingletons$MapOverlayButtonKt$lambda_1$1 lambda = ComposableSingletons$MapOverlayButtonKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        mapOverlayButtonContent = new androidx.compose.runtime.internal.a(-1777728383, lambda, false);
    }
}
