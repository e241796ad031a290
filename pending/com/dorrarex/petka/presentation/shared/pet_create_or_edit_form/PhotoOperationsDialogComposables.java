/*
 * Holds one shared Compose content instance for the photo operations dialog. It is built once in
 * the static initializer from a singleton lambda and an integer key.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class PhotoOperationsDialogComposables {
    public static final androidx.compose.runtime.internal.a content;

    static {
        ComposableSingletons$PhotoOperationsDialogKt$lambda_1$1 lambda = ComposableSingletons$PhotoOperationsDialogKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        content = new androidx.compose.runtime.internal.a(1525696953, lambda, false);
    }
}
