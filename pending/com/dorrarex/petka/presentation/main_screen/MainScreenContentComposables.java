/*
 * Exposes a constant $stable of 0 and, at class load, initializes MainScreenContentLambda and then
 * ComposableUtils without storing anything in a field.
 */
package com.dorrarex.petka.presentation.main_screen;

import app.core.ComposableUtils;

public abstract class MainScreenContentComposables {

    public static final int $stable = 0;

    static {
        MainScreenContentLambda mainScreenContent = MainScreenContentLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
    }
}
