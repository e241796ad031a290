/*
 * Builds two shared static instances once on class load, each from a distinct integer, the
 * INSTANCE of the block class with the same number, and false.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet;

import app.core.ComposableUtils;

/**
 * Abstract with public static final fields only, so nothing creates instances and each field keeps
 * the object assigned in the static block.
 */
public abstract class PetKaBottomSheetDialogLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$PetKaBottomSheetDialogKt$lambda_1$1 lambda1Block = ComposableSingletons$PetKaBottomSheetDialogKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(819201862, lambda1Block, false);
        ComposableSingletons$PetKaBottomSheetDialogKt$lambda_2$1 lambda2Block = ComposableSingletons$PetKaBottomSheetDialogKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-2064679317, lambda2Block, false);
    }
}
