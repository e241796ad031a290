/*
 * Holds three prebuilt composable lambdas for the pet-creation screen. They are created together
 * in a single static block, in declaration order, when the class is first used, and are shared by
 * every reader.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation;

import app.core.ComposableUtils;

public abstract class PetCreationScreenComposables {

    public static final androidx.compose.runtime.internal.a petCreationScreenLambda1;

    public static final androidx.compose.runtime.internal.a petCreationScreenLambda2;

    public static final androidx.compose.runtime.internal.a petCreationScreenLambda3;

    static {
        ComposableSingletons$PetCreationScreenKt$lambda_1$1 lambda1 = ComposableSingletons$PetCreationScreenKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before the three fields are
        // built.
        Object marker = ComposableUtils.composableMarker;
        petCreationScreenLambda1 = new androidx.compose.runtime.internal.a(1438696450, lambda1, false);
        ComposableSingletons$PetCreationScreenKt$lambda_2$1 lambda2 = ComposableSingletons$PetCreationScreenKt$lambda_2$1.INSTANCE;
        petCreationScreenLambda2 = new androidx.compose.runtime.internal.a(1507342526, lambda2, false);
        ComposableSingletons$PetCreationScreenKt$lambda_3$1 lambda3 = ComposableSingletons$PetCreationScreenKt$lambda_3$1.INSTANCE;
        // Each of the three fields gets a distinct singleton lambda and a distinct int key.
        petCreationScreenLambda3 = new androidx.compose.runtime.internal.a(-1772018699, lambda3, false);
    }
}
