/*
 * Holds six shared static values for the MykLicenses screen, each wrapping the INSTANCE of a
 * matching lambda_n class. The class is abstract, so it is not created directly and serves only as
 * a holder. Reading any field first runs the static block, which fills all six in order, and every
 * later read returns those same objects.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui;

import app.core.ComposableUtils;

public abstract class MykLicensesScreenLambdas {
    /**
     * Each field is assigned exactly once, in the static block below, and cannot be reassigned
     * because it is final.
     */
    public static final androidx.compose.runtime.internal.a composableLambda1;
    public static final androidx.compose.runtime.internal.a composableLambda2;
    public static final androidx.compose.runtime.internal.a composableLambda3;
    public static final androidx.compose.runtime.internal.a composableLambda4;
    public static final androidx.compose.runtime.internal.a composableLambda5;
    public static final androidx.compose.runtime.internal.a composableLambda6;

    static {
        ComposableSingletons$MykLicensesScreenKt$lambda_1$1 initialValue = ComposableSingletons$MykLicensesScreenKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.marker;
        // The constructor takes a fixed integer that is distinct for each of the six fields, the
        // lambda singleton, and false. That pattern repeats for every field below.
        composableLambda1 = new androidx.compose.runtime.internal.a(2075569105, initialValue, false);
        ComposableSingletons$MykLicensesScreenKt$lambda_2$1 initialValue2 = ComposableSingletons$MykLicensesScreenKt$lambda_2$1.INSTANCE;
        // The pairing keeps lambda_2 with composableLambda2, and likewise up to lambda_6. Swapping
        // two lines would attach a lambda to the wrong field.
        composableLambda2 = new androidx.compose.runtime.internal.a(-1317909557, initialValue2, false);
        ComposableSingletons$MykLicensesScreenKt$lambda_3$1 initialValue3 = ComposableSingletons$MykLicensesScreenKt$lambda_3$1.INSTANCE;
        composableLambda3 = new androidx.compose.runtime.internal.a(1981163291, initialValue3, false);
        ComposableSingletons$MykLicensesScreenKt$lambda_4$1 initialValue4 = ComposableSingletons$MykLicensesScreenKt$lambda_4$1.INSTANCE;
        composableLambda4 = new androidx.compose.runtime.internal.a(-388647468, initialValue4, false);
        ComposableSingletons$MykLicensesScreenKt$lambda_5$1 initialValue5 = ComposableSingletons$MykLicensesScreenKt$lambda_5$1.INSTANCE;
        composableLambda5 = new androidx.compose.runtime.internal.a(1396010609, initialValue5, false);
        ComposableSingletons$MykLicensesScreenKt$lambda_6$1 initialValue6 = ComposableSingletons$MykLicensesScreenKt$lambda_6$1.INSTANCE;
        composableLambda6 = new androidx.compose.runtime.internal.a(802610139, initialValue6, false);
    }
}
