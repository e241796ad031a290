package com.dorrarex.petka.presentation.frw.welcome.host;

import app.core.ComposableUtils;

/**
 * One lambda wrapper, created once when this class initializes and shared by every reader.
 */
public abstract class WelcomeHostScreenComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;

    static {
        // Reading INSTANCE here initializes its class ahead of ComposableUtils.
        WelcomeHostFirstLambda firstContent = WelcomeHostFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(-536691214, firstContent, false);
    }
}
