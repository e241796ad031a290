/*
 * Class initialization wraps the single loader-screen lambda instance, with a fixed int and false,
 * into one static object shared by all readers of the field.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader;

import app.core.ComposableUtils;

public abstract class ViewPublicProfileLoaderComposables {
    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        ComposableSingletons$ViewPublicProfileLoaderScreenKt$lambda_1$1 lambda = ComposableSingletons$ViewPublicProfileLoaderScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        composableLambda = new androidx.compose.runtime.internal.a(209682407, lambda, false);
    }
}
