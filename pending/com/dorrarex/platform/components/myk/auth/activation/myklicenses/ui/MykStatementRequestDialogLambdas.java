/*
 * Holds three shared static values for the statement-request dialog, each built once during class
 * initialization from its matching lambda_n singleton. The class is abstract, so it serves only as
 * a holder of these fields.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui;

import app.core.ComposableUtils;

public abstract class MykStatementRequestDialogLambdas {
    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;
    public static final androidx.compose.runtime.internal.a composableLambda3;

    static {
        ComposableSingletons$MykStatementRequestDialogContentKt$lambda_1$1 initialValue = ComposableSingletons$MykStatementRequestDialogContentKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.marker;
        // Each value is built from a fixed integer, the INSTANCE of its lambda class and false.
        // Because the fields are final statics, every reader shares these three objects.
        composableLambda1 = new androidx.compose.runtime.internal.a(-1306463999, initialValue, false);
        ComposableSingletons$MykStatementRequestDialogContentKt$lambda_2$1 initialValue2 = ComposableSingletons$MykStatementRequestDialogContentKt$lambda_2$1.INSTANCE;
        // The integers differ across the three fields, and lambda_n always pairs with
        // composableLambdan.
        composableLambda2 = new androidx.compose.runtime.internal.a(-1028457128, initialValue2, false);
        ComposableSingletons$MykStatementRequestDialogContentKt$lambda_3$1 initialValue3 = ComposableSingletons$MykStatementRequestDialogContentKt$lambda_3$1.INSTANCE;
        composableLambda3 = new androidx.compose.runtime.internal.a(1909444270, initialValue3, false);
    }
}
