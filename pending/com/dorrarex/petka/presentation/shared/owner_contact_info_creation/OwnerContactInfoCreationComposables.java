/*
 * Holds one shared Compose content instance for the owner contact info creation screen. It is
 * built once in the static initializer from a singleton lambda, an integer key and false.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class OwnerContactInfoCreationComposables {
    public static final androidx.compose.runtime.internal.a content;

    static {
        ComposableSingletons$OwnerContactInfoCreationContentKt$lambda_1$1 lambda = ComposableSingletons$OwnerContactInfoCreationContentKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        content = new androidx.compose.runtime.internal.a(1659863513, lambda, false);
    }
}
