/*
 * Holds one shared value for the tag disconnection confirmation dialog content. The static
 * initializer builds it once, when the class first loads, by wrapping the generated INSTANCE
 * singleton with a fixed integer key and false, after reading the ComposableUtils marker.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag;

import app.core.ComposableUtils;

public abstract class KTagDisconnectionConfirmationDialogLambdas {
    public static final androidx.compose.runtime.internal.a dialogLambda;

    static {
        ComposableSingletons$MainScreenKTagDisconnectionConfirmationDialogKt$lambda_1$1 content = ComposableSingletons$MainScreenKTagDisconnectionConfirmationDialogKt$lambda_1$1.INSTANCE;
        // Read only so that ComposableUtils gets initialized
        Object marker = ComposableUtils.marker;
        dialogLambda = new androidx.compose.runtime.internal.a(-1440729082, content, false);
    }
}
