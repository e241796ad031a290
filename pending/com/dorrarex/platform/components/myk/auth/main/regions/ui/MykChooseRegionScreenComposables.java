/*
 * Holds five shared composable lambda objects for the region choice screen in static final fields.
 * The static initializer builds them once from an integer key, the INSTANCE of a numbered lambda
 * class and false, so every reader gets the same object.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui;

import app.core.ComposableUtils;

/** Composable lambda singletons of the region choice screen. */
public abstract class MykChooseRegionScreenComposables {
    public static final androidx.compose.runtime.internal.a Function3_Content;
    public static final androidx.compose.runtime.internal.a lambda_1;
    public static final androidx.compose.runtime.internal.a lambda_2;
    public static final androidx.compose.runtime.internal.a lambda_3;
    public static final androidx.compose.runtime.internal.a lambda_4;
    static {
        final Object marker = ComposableUtils.composableMarker;
        // The fields lambda_1 to lambda_4 match the lambda classes of the same number, and each
        // key differs from the others.
        lambda_1 = new androidx.compose.runtime.internal.a(
                726881931,
                ComposableSingletons$MykChooseRegionScreenKt$lambda_1$1.INSTANCE,
                false);
        lambda_2 = new androidx.compose.runtime.internal.a(
                1237879745,
                ComposableSingletons$MykChooseRegionScreenKt$lambda_2$1.INSTANCE,
                false);
        lambda_3 = new androidx.compose.runtime.internal.a(
                -49615166,
                ComposableSingletons$MykChooseRegionScreenKt$lambda_3$1.INSTANCE,
                false);
        lambda_4 = new androidx.compose.runtime.internal.a(
                650607901,
                ComposableSingletons$MykChooseRegionScreenKt$lambda_4$1.INSTANCE,
                false);
        // Content is built last and takes lambda 5, though it is declared first.
        Function3_Content = new androidx.compose.runtime.internal.a(
                -175698003,
                ComposableSingletons$MykChooseRegionScreenKt$lambda_5$1.INSTANCE,
                false);
    }
}
