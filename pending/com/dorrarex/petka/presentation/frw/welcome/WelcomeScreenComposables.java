package com.dorrarex.petka.presentation.frw.welcome;

import app.core.ComposableUtils;

/**
 * Two lambda wrappers, each built once at class initialization and reused by all callers.
 */
public abstract class WelcomeScreenComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;
    public static final androidx.compose.runtime.internal.a secondLambda;

    static {
        // The singleton is read before ComposableUtils, so its class initializes first.
        WelcomeFirstLambda firstContent = WelcomeFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(2146102211, firstContent, false);
        secondLambda = new androidx.compose.runtime.internal.a(-1923331741, WelcomeSecondLambda.INSTANCE, false);
    }
}
