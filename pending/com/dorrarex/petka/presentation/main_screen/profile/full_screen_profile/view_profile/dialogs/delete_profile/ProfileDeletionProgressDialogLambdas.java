/*
 * Holds two shared values for the deletion progress dialog, each wrapping a different generated
 * content singleton with its own integer key and false. Both are built once, in the static
 * initializer, when the class first loads.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile;

import app.core.ComposableUtils;

public abstract class ProfileDeletionProgressDialogLambdas {
    public static final androidx.compose.runtime.internal.a dialogLambda;
    public static final androidx.compose.runtime.internal.a secondaryDialogLambda;

    static {
        ComposableSingletons$MainScreenProfileDeletionProgressDialogKt$lambda_1$1 content = ComposableSingletons$MainScreenProfileDeletionProgressDialogKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        dialogLambda = new androidx.compose.runtime.internal.a(-1227709000, content, false);
        // The second value is built only after the first is assigned, from the lambda_2 singleton
        // and a key distinct from the first.
        ComposableSingletons$MainScreenProfileDeletionProgressDialogKt$lambda_2$1 secondaryContent = ComposableSingletons$MainScreenProfileDeletionProgressDialogKt$lambda_2$1.INSTANCE;
        secondaryDialogLambda = new androidx.compose.runtime.internal.a(-380694350, secondaryContent, false);
    }
}
