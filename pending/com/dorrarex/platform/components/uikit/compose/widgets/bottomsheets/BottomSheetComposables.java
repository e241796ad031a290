/*
 * Publishes one static value, built once during class initialization from the KBottomSheetLambda1
 * singleton.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets;

import app.core.ComposableUtils;

public abstract class BottomSheetComposables {

    public static final androidx.compose.runtime.internal.a composableLambda;

    static {
        KBottomSheetLambda1 kBottomSheetLambda1 = KBottomSheetLambda1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        // The key and the false flag are fixed, so every reader gets this one object.
        composableLambda = new androidx.compose.runtime.internal.a(1016504438, kBottomSheetLambda1, false);
    }

}
