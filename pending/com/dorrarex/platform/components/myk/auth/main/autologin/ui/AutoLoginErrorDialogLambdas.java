/*
 * Builds, once at class initialization, a single androidx.compose.runtime.internal.a for the
 * AutoLoginErrorDialogKt lambda singleton.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui;

import app.core.ComposableUtils;

public abstract class AutoLoginErrorDialogLambdas {

    public static final androidx.compose.runtime.internal.a errorDialogLambda1;

    static {
        ComposableSingletons$AutoLoginErrorDialogKt$lambda_1$1 lambda1 = ComposableSingletons$AutoLoginErrorDialogKt$lambda_1$1.INSTANCE;
        // Reading this non-constant static field makes the JVM initialize ComposableUtils first.
        Object obj2 = ComposableUtils.composableMarker;
        errorDialogLambda1 = new androidx.compose.runtime.internal.a(
                269033398,
                lambda1,
                false);
    }
}
