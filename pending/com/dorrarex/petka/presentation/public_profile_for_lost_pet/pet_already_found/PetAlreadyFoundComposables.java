/*
 * Builds, once at class initialization, a static object from the singleton lambda, a fixed int and
 * the flag false, and exposes it as a public static field.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found;

import app.core.ComposableUtils;

public abstract class PetAlreadyFoundComposables {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        ComposableSingletons$PetAlreadyFoundScreenKt$lambda_1$1 lambda = ComposableSingletons$PetAlreadyFoundScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        composableLambda = new androidx.compose.runtime.internal.a(1590073559, lambda, false);
    }
}
