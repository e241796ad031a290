/*
 * Holds four prebuilt composable lambdas for the no-Bluetooth dialog content in static final
 * fields. All four are assigned in a single static block, in declaration order, the first time any
 * of them is accessed, and are shared afterward. The class is abstract and has no instance
 * members, so only its static fields are used.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.dialogs;

import app.core.ComposableUtils;

public abstract class NoBluetoothServiceDialogComposables {

    public static final androidx.compose.runtime.internal.a noBluetoothServiceDialogLambda1;

    public static final androidx.compose.runtime.internal.a noBluetoothServiceDialogLambda2;

    public static final androidx.compose.runtime.internal.a noBluetoothServiceDialogLambda3;

    public static final androidx.compose.runtime.internal.a noBluetoothServiceDialogLambda4;

    static {
        ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_1$1 lambda1 = ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_1$1.INSTANCE;
        // Reading this field makes the JVM initialize ComposableUtils before any of the four
        // fields is assigned.
        Object marker = ComposableUtils.composableMarker;
        noBluetoothServiceDialogLambda1 = new androidx.compose.runtime.internal.a(-774289713, lambda1, false);
        ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_2$1 lambda2 = ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_2$1.INSTANCE;
        // Each field is built from its own singleton lambda class and its own int key, so no two
        // fields share a lambda or a key.
        noBluetoothServiceDialogLambda2 = new androidx.compose.runtime.internal.a(-2095771205, lambda2, false);
        ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_3$1 lambda3 = ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_3$1.INSTANCE;
        noBluetoothServiceDialogLambda3 = new androidx.compose.runtime.internal.a(-373188953, lambda3, false);
        ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_4$1 lambda4 = ComposableSingletons$NoBluetoothServiceDialogContentKt$lambda_4$1.INSTANCE;
        // The fourth key is positive while the first three are negative; only the value is passed
        // along, and its sign is not interpreted here.
        noBluetoothServiceDialogLambda4 = new androidx.compose.runtime.internal.a(804505150, lambda4, false);
    }

}
