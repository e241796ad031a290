/*
 * Builds two static fields once, when the class loads, each wrapping a number, a storage lambda
 * singleton and false.
 */
package com.dorrarex.petka.presentation.dev;

import app.core.ComposableUtils;

public abstract class DevStorageContentComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;
    public static final androidx.compose.runtime.internal.a secondLambda;

    static {
        // Reading this INSTANCE first makes DevStorageFirstLambda initialize ahead of
        // ComposableUtils.
        DevStorageFirstLambda firstContent = DevStorageFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(-300113750, firstContent, false);
        secondLambda = new androidx.compose.runtime.internal.a(1175852532, DevStorageSecondLambda.INSTANCE, false);
    }
}
