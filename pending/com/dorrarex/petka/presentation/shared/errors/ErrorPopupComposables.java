/*
 * Holds one shared Compose content instance for the full-screen error popup. It is built once in
 * the static initializer from a singleton lambda.
 */
package com.dorrarex.petka.presentation.shared.errors;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class ErrorPopupComposables {
    public static final androidx.compose.runtime.internal.a content;

    static {
        ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1 lambda = ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        // Built from a fixed integer key, the lambda and false. The final field never changes
        // after class initialization.
        content = new androidx.compose.runtime.internal.a(-297709910, lambda, false);
    }
}
