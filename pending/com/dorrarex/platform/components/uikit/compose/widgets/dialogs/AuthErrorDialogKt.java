/*
 * Publishes one static value for the auth error dialog, built once during class initialization
 * from the AuthErrorDialogLambda1 singleton.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import app.core.ComposableUtils;

public abstract class AuthErrorDialogKt {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        AuthErrorDialogLambda1 authErrorDialogLambda1 = AuthErrorDialogLambda1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        // Built once, so all later reads share this instance.
        composableLambda = new androidx.compose.runtime.internal.a(37642698, authErrorDialogLambda1, false);
    }
}
