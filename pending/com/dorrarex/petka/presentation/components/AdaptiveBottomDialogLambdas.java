/*
 * Builds two shared static instances once, when the class is first loaded, each from a distinct
 * integer, the INSTANCE of the block class with the same number, and false.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

/**
 * Abstract with only static members, so it is never instantiated and callers read lambda1 and
 * lambda2 directly.
 */
public abstract class AdaptiveBottomDialogLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$AdaptiveBottomDialogKt$lambda_1$1 lambda1Block = ComposableSingletons$AdaptiveBottomDialogKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(316659212, lambda1Block, false);
        ComposableSingletons$AdaptiveBottomDialogKt$lambda_2$1 lambda2Block = ComposableSingletons$AdaptiveBottomDialogKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1310091800, lambda2Block, false);
    }
}
