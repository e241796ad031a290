/*
 * Creates six shared wrapper objects once, at class initialisation, and exposes them through
 * static fields. Each is built from a fixed integer key, the INSTANCE of a matching class, and
 * false. Reading any field runs the entire static block, so all six come into being together, and
 * the same objects are returned every time.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui;

import app.core.ComposableUtils;

/**
 * Declared abstract, so it cannot be instantiated directly; it offers nothing beyond its static
 * fields.
 */
public abstract class SsoSignInScreenComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;

    static {
        ComposableSingletons$MykSsoSignInScreenKt$lambda_1$1 lambda1Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        // Fields are assigned one after another in declaration order. Each pairing of key and
        // INSTANCE is fixed, so it is the same on every run.
        lambda1 = new androidx.compose.runtime.internal.a(-1407041693, lambda1Instance, false);
        ComposableSingletons$MykSsoSignInScreenKt$lambda_2$1 lambda2Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-164046499, lambda2Instance, false);
        ComposableSingletons$MykSsoSignInScreenKt$lambda_3$1 lambda3Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-1832391404, lambda3Instance, false);
        ComposableSingletons$MykSsoSignInScreenKt$lambda_4$1 lambda4Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-747527836, lambda4Instance, false);
        ComposableSingletons$MykSsoSignInScreenKt$lambda_5$1 lambda5Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-1222988874, lambda5Instance, false);
        ComposableSingletons$MykSsoSignInScreenKt$lambda_6$1 lambda6Instance = ComposableSingletons$MykSsoSignInScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(1618088901, lambda6Instance, false);
    }
}
