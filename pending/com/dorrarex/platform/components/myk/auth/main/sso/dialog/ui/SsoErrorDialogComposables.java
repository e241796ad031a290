/*
 * Builds four shared wrapper objects once, at class initialisation, and exposes them through
 * static fields. Each is made from a fixed integer key, the INSTANCE of its own class, and false.
 * Touching any field runs the whole static block, so all four are created together.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui;

import app.core.ComposableUtils;

public abstract class SsoErrorDialogComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        ComposableSingletons$SsoErrorDialogsKt$lambda_1$1 lambda1Instance = ComposableSingletons$SsoErrorDialogsKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        // Each key is a literal, so a given field is built with the same key on every run.
        lambda1 = new androidx.compose.runtime.internal.a(146085610, lambda1Instance, false);
        ComposableSingletons$SsoErrorDialogsKt$lambda_2$1 lambda2Instance = ComposableSingletons$SsoErrorDialogsKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1675477474, lambda2Instance, false);
        ComposableSingletons$SsoErrorDialogsKt$lambda_3$1 lambda3Instance = ComposableSingletons$SsoErrorDialogsKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(368517044, lambda3Instance, false);
        ComposableSingletons$SsoErrorDialogsKt$lambda_4$1 lambda4Instance = ComposableSingletons$SsoErrorDialogsKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-87750336, lambda4Instance, false);
    }
}
