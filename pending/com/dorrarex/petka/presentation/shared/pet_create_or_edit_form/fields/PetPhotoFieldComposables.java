/*
 * Holds two shared Compose content instances for the pet photo field. Each is built once in the
 * static initializer from its own singleton lambda and integer key.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class PetPhotoFieldComposables {
    public static final androidx.compose.runtime.internal.a content1;
    public static final androidx.compose.runtime.internal.a content2;

    static {
        ComposableSingletons$PetPhotoFieldKt$lambda_1$1 lambda1 = ComposableSingletons$PetPhotoFieldKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        content1 = new androidx.compose.runtime.internal.a(-564331043, lambda1, false);
        ComposableSingletons$PetPhotoFieldKt$lambda_2$1 lambda2 = ComposableSingletons$PetPhotoFieldKt$lambda_2$1.INSTANCE;
        // Follows the same pattern as content1 with a separate lambda and key, and reuses the
        // single earlier marker read.
        content2 = new androidx.compose.runtime.internal.a(262390259, lambda2, false);
    }
}
