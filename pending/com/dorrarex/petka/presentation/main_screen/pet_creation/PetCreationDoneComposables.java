/*
 * Keeps one prebuilt composable lambda for the pet-creation-done content in a static final field.
 * The field is initialized once, with the class.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation;

import app.core.ComposableUtils;

public abstract class PetCreationDoneComposables {

    public static final androidx.compose.runtime.internal.a petCreationDoneLambda1;

    static {
        ComposableSingletons$PetCreationDoneContentKt$lambda_1$1 lambda1 = ComposableSingletons$PetCreationDoneContentKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils first.
        Object marker = ComposableUtils.composableMarker;
        petCreationDoneLambda1 = new androidx.compose.runtime.internal.a(-1677785581, lambda1, false);
    }
}
