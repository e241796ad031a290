/*
 * Creates one shared static instance at class load from a fixed integer, the INSTANCE of its block
 * class and false; no instances of the class exist.
 */
package com.dorrarex.petka.presentation.components.dialogs;

import app.core.ComposableUtils;

public abstract class SavingDialogLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$SavingDialogKt$lambda_1$1 lambda1Block = ComposableSingletons$SavingDialogKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-171759864, lambda1Block, false);
    }
}
