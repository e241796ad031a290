/*
 * Builds, once at class initialization, a single androidx.compose.runtime.internal.a for the
 * VpnConfirmExitDialogKt lambda singleton.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui;

import app.core.ComposableUtils;

public abstract class VpnConfirmExitDialogLambdas {

    public static final androidx.compose.runtime.internal.a vpnConfirmExitLambda1;

    static {
        ComposableSingletons$VpnConfirmExitDialogKt$lambda_1$1 lambda1 = ComposableSingletons$VpnConfirmExitDialogKt$lambda_1$1.INSTANCE;
        // Reading this non-constant static field makes the JVM initialize ComposableUtils first.
        Object obj2 = ComposableUtils.composableMarker;
        vpnConfirmExitLambda1 = new androidx.compose.runtime.internal.a(
                981604077,
                lambda1,
                false);
    }
}
