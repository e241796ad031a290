/*
 * Holds one prebuilt composable lambda in a static final field. The field is created once, when
 * the class is initialized, and every reader shares it.
 */
package com.dorrarex.petka.presentation.main_screen.permissions;

import app.core.ComposableUtils;

public abstract class MainScreenPermissionsComposables {

    public static final androidx.compose.runtime.internal.a permissionsHostContentLambda1;

    static {
        ComposableSingletons$MainScreenPermissionsAndServicesHostContentKt$lambda_1$1 lambda1 = ComposableSingletons$MainScreenPermissionsAndServicesHostContentKt$lambda_1$1.INSTANCE;
        // Reading this static field makes the JVM initialize ComposableUtils before the field
        // below is assigned.
        Object marker = ComposableUtils.composableMarker;
        permissionsHostContentLambda1 = new androidx.compose.runtime.internal.a(-562847331, lambda1, false);
    }

}
