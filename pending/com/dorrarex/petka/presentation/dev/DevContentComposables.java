/*
 * Builds two static fields once, at class load, each from a number, a lambda singleton and false,
 * for other code to read.
 */
package com.dorrarex.petka.presentation.dev;

import app.core.ComposableUtils;

public abstract class DevContentComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;
    public static final androidx.compose.runtime.internal.a secondLambda;

    static {
        // The lambda singleton is fetched before ComposableUtils is read, so its class initializes
        // first.
        DevContentFirstLambda firstContent = DevContentFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(-1260599761, firstContent, false);
        secondLambda = new androidx.compose.runtime.internal.a(1634834303, DevContentSecondLambda.INSTANCE, false);
    }
}
