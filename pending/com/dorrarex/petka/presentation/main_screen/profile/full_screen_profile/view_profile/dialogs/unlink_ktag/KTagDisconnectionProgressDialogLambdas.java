/*
 * Holds two shared values for the tag disconnection progress dialog, each wrapping a different
 * generated content singleton with its own integer key and false. Both are built once, in the
 * static initializer, when the class first loads.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag;

import app.core.ComposableUtils;

public abstract class KTagDisconnectionProgressDialogLambdas {
    public static final androidx.compose.runtime.internal.a dialogLambda;
    public static final androidx.compose.runtime.internal.a secondaryDialogLambda;

    static {
        ComposableSingletons$MainScreenKTagDisconnectionProgressDialogKt$lambda_1$1 content = ComposableSingletons$MainScreenKTagDisconnectionProgressDialogKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        dialogLambda = new androidx.compose.runtime.internal.a(1071274716, content, false);
        // The second value comes from the lambda_2 singleton and is assigned after the first, with
        // a key of its own.
        ComposableSingletons$MainScreenKTagDisconnectionProgressDialogKt$lambda_2$1 secondaryContent = ComposableSingletons$MainScreenKTagDisconnectionProgressDialogKt$lambda_2$1.INSTANCE;
        secondaryDialogLambda = new androidx.compose.runtime.internal.a(2070538142, secondaryContent, false);
    }
}
