/*
 * Builds four shared wrappers while the class initializes, each joining a singleton lambda
 * INSTANCE with its own fixed int key and a false flag. They are published as static finals
 * lambda1 to lambda4, so every read returns the same object.
 */
package com.dorrarex.petka.presentation.owner_profile.profile;

import app.core.ComposableUtils;

public abstract class MyKCardComposables {

    /**
     * Declared before the static block while lambda1 to lambda3 follow it. All four are blank
     * finals that the block assigns exactly once.
     */
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        ComposableSingletons$MyKCardKt$lambda_1$1 composableSingletons$MyKCardKt$lambda_1$1 = ComposableSingletons$MyKCardKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        // The assignments run top to bottom, and none reads another wrapper, so their order in the
        // block does not change any result.
        lambda1 = new androidx.compose.runtime.internal.a(-1307354016, composableSingletons$MyKCardKt$lambda_1$1, false);

        ComposableSingletons$MyKCardKt$lambda_2$1 composableSingletons$MyKCardKt$lambda_2$1 = ComposableSingletons$MyKCardKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(239054608, composableSingletons$MyKCardKt$lambda_2$1, false);

        ComposableSingletons$MyKCardKt$lambda_3$1 composableSingletons$MyKCardKt$lambda_3$1 = ComposableSingletons$MyKCardKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-2006089988, composableSingletons$MyKCardKt$lambda_3$1, false);

        ComposableSingletons$MyKCardKt$lambda_4$1 composableSingletons$MyKCardKt$lambda_4$1 = ComposableSingletons$MyKCardKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(1108030864, composableSingletons$MyKCardKt$lambda_4$1, false);
    }

    public static final androidx.compose.runtime.internal.a lambda1;

    public static final androidx.compose.runtime.internal.a lambda2;

    public static final androidx.compose.runtime.internal.a lambda3;
}
