/*
 * Holds five shared Compose content instances for the pet create-or-edit form screen. The static
 * initializer builds them in order, content1 through content5, each from its own singleton lambda,
 * its own integer key and the flag false. All five therefore exist as soon as the class is loaded.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class PetCreateOrEditFormComposables {
    public static final androidx.compose.runtime.internal.a content1;
    public static final androidx.compose.runtime.internal.a content2;
    public static final androidx.compose.runtime.internal.a content3;
    public static final androidx.compose.runtime.internal.a content4;
    public static final androidx.compose.runtime.internal.a content5;

    static {
        ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_1$1 lambda1 = ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        // Reading the static marker field just before this forces ComposeSupport to be
        // initialized. That read happens once for all five instances, not once per instance.
        content1 = new androidx.compose.runtime.internal.a(2127124167, lambda1, false);
        ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_2$1 lambda2 = ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_2$1.INSTANCE;
        content2 = new androidx.compose.runtime.internal.a(-2029295622, lambda2, false);
        ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_3$1 lambda3 = ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_3$1.INSTANCE;
        content3 = new androidx.compose.runtime.internal.a(316552798, lambda3, false);
        ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_4$1 lambda4 = ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_4$1.INSTANCE;
        content4 = new androidx.compose.runtime.internal.a(-1821243567, lambda4, false);
        ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_5$1 lambda5 = ComposableSingletons$PetCreateOrEditFormScreenKt$lambda_5$1.INSTANCE;
        // Last of the five, with a key different from the other four; none of the fields is
        // reassigned after this block.
        content5 = new androidx.compose.runtime.internal.a(-109103787, lambda5, false);
    }
}
