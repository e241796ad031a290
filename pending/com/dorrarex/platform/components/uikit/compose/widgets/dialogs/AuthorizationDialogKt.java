/*
 * Publishes two static values for the authorization dialog, each built once during class
 * initialization from its own lambda singleton and a fixed integer key.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs;

import app.core.ComposableUtils;

public abstract class AuthorizationDialogKt {

    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;

    static {
        AuthorizationDialogLambda1 authorizationDialogLambda1 = AuthorizationDialogLambda1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        composableLambda1 = new androidx.compose.runtime.internal.a(-702945578, authorizationDialogLambda1, false);
        AuthorizationDialogLambda2 authorizationDialogLambda2 = AuthorizationDialogLambda2.INSTANCE;
        // Built after the first field; the two differ only in their key and the lambda they wrap.
        composableLambda2 = new androidx.compose.runtime.internal.a(-47218394, authorizationDialogLambda2, false);
    }

}
