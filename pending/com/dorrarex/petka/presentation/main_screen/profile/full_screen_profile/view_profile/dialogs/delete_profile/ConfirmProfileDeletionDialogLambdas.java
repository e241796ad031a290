/*
 * Holds one shared value for the confirm-deletion dialog content. The static initializer builds it
 * once, when the class first loads, by wrapping the generated INSTANCE singleton with a fixed
 * integer key and false. The ComposableUtils marker is read before that value is built.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile;

import app.core.ComposableUtils;

public abstract class ConfirmProfileDeletionDialogLambdas {
    public static final androidx.compose.runtime.internal.a dialogLambda;

    static {
        ComposableSingletons$MainScreenConfirmProfileDeletionDialogKt$lambda_1$1 content = ComposableSingletons$MainScreenConfirmProfileDeletionDialogKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        dialogLambda = new androidx.compose.runtime.internal.a(-497714138, content, false);
    }
}
