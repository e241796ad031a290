/*
 * Builds one shared wrapper, a singleton lambda INSTANCE with a fixed key and a false flag, while
 * the class initializes, and exposes it as the static final lambda1.
 */
package com.dorrarex.petka.presentation.petka_root.content;

import app.core.ComposableUtils;

public abstract class PetkaRootComponentScreenComposables {

    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$PetkaRootComponentScreenKt$lambda_1$1 composableSingletons$PetkaRootComponentScreenKt$lambda_1$1 = ComposableSingletons$PetkaRootComponentScreenKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(386425124, composableSingletons$PetkaRootComponentScreenKt$lambda_1$1, false);
    }
}
