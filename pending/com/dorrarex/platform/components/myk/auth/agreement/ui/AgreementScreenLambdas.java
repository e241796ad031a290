/*
 * Holds two shared static values for the agreement screen, built once when the class is
 * initialized, each from its own lambda singleton.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui;

import app.core.ComposableUtils;

public abstract class AgreementScreenLambdas {
    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;

    static {
        ComposableSingletons$AgreementScreenKt$lambda_1$1 initialValue = ComposableSingletons$AgreementScreenKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.marker;
        // The two fields take different fixed integers and the same false flag. Keeping lambda_1
        // with composableLambda1 and lambda_2 with composableLambda2 matters to any caller reading
        // them.
        composableLambda1 = new androidx.compose.runtime.internal.a(1892423994, initialValue, false);
        ComposableSingletons$AgreementScreenKt$lambda_2$1 initialValue2 = ComposableSingletons$AgreementScreenKt$lambda_2$1.INSTANCE;
        composableLambda2 = new androidx.compose.runtime.internal.a(1833317093, initialValue2, false);
    }
}
