/*
 * Builds six shared wrapper objects once, while the class initializes, and exposes them as public
 * static finals, so every read of a field returns the same object. Each wrapper pairs the INSTANCE
 * of a singleton lambda class with a fixed int key and a false flag. The class is abstract and
 * only holds these values.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on;

import app.core.ComposableUtils;

public abstract class LostModeTurningOnComposables {

    /**
     * Declared above the static block while the other five sit below it. All six are blank finals
     * that the block assigns exactly once, and Java allows a static block to assign a field
     * declared later in the class.
     */
    public static final androidx.compose.runtime.internal.a lambda5;

    static {
        // Each pair of steps fetches one singleton lambda INSTANCE and wraps it with its own key.
        // The six keys passed here are all distinct.
        ComposableSingletons$LostModeTurningOnScreenKt$lambda_1$1 composableSingletons$LostModeTurningOnScreenKt$lambda_1$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(1890215900, composableSingletons$LostModeTurningOnScreenKt$lambda_1$1, false);

        ComposableSingletons$LostModeTurningOnScreenKt$lambda_2$1 composableSingletons$LostModeTurningOnScreenKt$lambda_2$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1211231128, composableSingletons$LostModeTurningOnScreenKt$lambda_2$1, false);

        ComposableSingletons$LostModeTurningOnScreenKt$lambda_3$1 composableSingletons$LostModeTurningOnScreenKt$lambda_3$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(1103559815, composableSingletons$LostModeTurningOnScreenKt$lambda_3$1, false);

        ComposableSingletons$LostModeTurningOnScreenKt$lambda_4$1 composableSingletons$LostModeTurningOnScreenKt$lambda_4$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(1574090326, composableSingletons$LostModeTurningOnScreenKt$lambda_4$1, false);

        ComposableSingletons$LostModeTurningOnScreenKt$lambda_5$1 composableSingletons$LostModeTurningOnScreenKt$lambda_5$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-1748376707, composableSingletons$LostModeTurningOnScreenKt$lambda_5$1, false);

        ComposableSingletons$LostModeTurningOnScreenKt$lambda_6$1 composableSingletons$LostModeTurningOnScreenKt$lambda_6$1 = ComposableSingletons$LostModeTurningOnScreenKt$lambda_6$1.INSTANCE;
        lambda6 = new androidx.compose.runtime.internal.a(-798859700, composableSingletons$LostModeTurningOnScreenKt$lambda_6$1, false);
    }

    /**
     * Assigned in the static block above. Reading this field there by simple name before this
     * declaration would not compile, though assigning it is legal.
     */
    public static final androidx.compose.runtime.internal.a lambda1;

    public static final androidx.compose.runtime.internal.a lambda2;

    public static final androidx.compose.runtime.internal.a lambda3;

    public static final androidx.compose.runtime.internal.a lambda4;

    public static final androidx.compose.runtime.internal.a lambda6;
}
