/*
 * Creates six shared wrapper objects once, at class initialisation, and exposes them through
 * static fields. Each is built from a fixed integer key, the INSTANCE of its own class, and false.
 * Reading any field runs the whole static block, so all six exist together, and the same objects
 * are returned on every read.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui;

import app.core.ComposableUtils;

/**
 * Declared abstract, so it cannot be instantiated directly; everything it offers is in its static
 * fields.
 */
public abstract class SignUpScreenComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;

    static {
        ComposableSingletons$MykSignUpScreenKt$lambda_1$1 lambda1Instance = ComposableSingletons$MykSignUpScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        // The keys are literals, so each field is built with the same key on every run of the
        // program.
        lambda1 = new androidx.compose.runtime.internal.a(550406214, lambda1Instance, false);
        ComposableSingletons$MykSignUpScreenKt$lambda_2$1 lambda2Instance = ComposableSingletons$MykSignUpScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1278414588, lambda2Instance, false);
        ComposableSingletons$MykSignUpScreenKt$lambda_3$1 lambda3Instance = ComposableSingletons$MykSignUpScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1312446525, lambda3Instance, false);
        ComposableSingletons$MykSignUpScreenKt$lambda_4$1 lambda4Instance = ComposableSingletons$MykSignUpScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(1093423419, lambda4Instance, false);
        ComposableSingletons$MykSignUpScreenKt$lambda_5$1 lambda5Instance = ComposableSingletons$MykSignUpScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-1648201939, lambda5Instance, false);
        ComposableSingletons$MykSignUpScreenKt$lambda_6$1 lambda6Instance = ComposableSingletons$MykSignUpScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(-56635115, lambda6Instance, false);
    }
}
