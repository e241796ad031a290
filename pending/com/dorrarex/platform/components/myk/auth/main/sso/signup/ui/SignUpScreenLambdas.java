/*
 * Builds six wrapper objects and exposes them as the final static fields lambda1 to lambda6. Each
 * wrapper holds the INSTANCE singleton of one ComposableSingletons$MykSsoSignUpScreenKt lambda
 * class. The static initializer builds them once, in field order, when the class is first
 * initialized, and every caller then shares the same objects.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui;

import app.core.ComposableUtils;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves as a
 * holder for its fields.
 */
public abstract class SignUpScreenLambdas {

    /**
     * Final, so each field is assigned exactly once, in the static block below, and every reader
     * gets the same object.
     */
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;

    static {
        // Each INSTANCE is read just before its wrapper is built, so the wrapper holds the one
        // shared lambda object rather than a fresh one.
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_1$1 composableSingletons$MykSsoSignUpScreenKt$lambda_1$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        // Each wrapper gets its own integer literal, its lambda singleton and false, the same
        // three-argument form used for all six fields.
        lambda1 = new androidx.compose.runtime.internal.a(1611999692, composableSingletons$MykSsoSignUpScreenKt$lambda_1$1, false);
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_2$1 composableSingletons$MykSsoSignUpScreenKt$lambda_2$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-2011756309, composableSingletons$MykSsoSignUpScreenKt$lambda_2$1, false);
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_3$1 composableSingletons$MykSsoSignUpScreenKt$lambda_3$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1014641153, composableSingletons$MykSsoSignUpScreenKt$lambda_3$1, false);
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_4$1 composableSingletons$MykSsoSignUpScreenKt$lambda_4$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(2106988377, composableSingletons$MykSsoSignUpScreenKt$lambda_4$1, false);
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_5$1 composableSingletons$MykSsoSignUpScreenKt$lambda_5$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(672304233, composableSingletons$MykSsoSignUpScreenKt$lambda_5$1, false);
        ComposableSingletons$MykSsoSignUpScreenKt$lambda_6$1 composableSingletons$MykSsoSignUpScreenKt$lambda_6$1 = ComposableSingletons$MykSsoSignUpScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(-730851823, composableSingletons$MykSsoSignUpScreenKt$lambda_6$1, false);
    }
}
