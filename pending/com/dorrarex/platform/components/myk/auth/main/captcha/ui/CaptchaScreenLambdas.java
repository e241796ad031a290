/*
 * Builds eight androidx.compose.runtime.internal.a objects, one for each CaptchaScreenKt lambda
 * singleton, in the static initializer that runs when the class is first initialized. The class is
 * abstract, so the objects are reached only through its static final fields, and each field is
 * assigned exactly once.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui;

import app.core.ComposableUtils;

public abstract class CaptchaScreenLambdas {

    /**
     * Fields pair by number with the lambda singletons: captchaLambdaN wraps the lambda_N
     * singleton.
     */
    public static final androidx.compose.runtime.internal.a captchaLambda1;

    public static final androidx.compose.runtime.internal.a captchaLambda2;

    public static final androidx.compose.runtime.internal.a captchaLambda3;

    public static final androidx.compose.runtime.internal.a captchaLambda4;

    public static final androidx.compose.runtime.internal.a captchaLambda5;

    public static final androidx.compose.runtime.internal.a captchaLambda6;

    public static final androidx.compose.runtime.internal.a captchaLambda7;

    public static final androidx.compose.runtime.internal.a captchaLambda8;

    static {
        ComposableSingletons$CaptchaScreenKt$lambda_1$1 lambda1 = ComposableSingletons$CaptchaScreenKt$lambda_1$1.INSTANCE;
        // Reading this non-constant static field makes the JVM initialize ComposableUtils before
        // the first object is built.
        Object obj2 = ComposableUtils.composableMarker;
        // Each entry passes a fixed integer key, the singleton INSTANCE and false. The eight keys
        // are all distinct and include negative values.
        captchaLambda1 = new androidx.compose.runtime.internal.a(
                307757324,
                lambda1,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_2$1 lambda2 = ComposableSingletons$CaptchaScreenKt$lambda_2$1.INSTANCE;
        captchaLambda2 = new androidx.compose.runtime.internal.a(
                -1520354794,
                lambda2,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_3$1 lambda3 = ComposableSingletons$CaptchaScreenKt$lambda_3$1.INSTANCE;
        // Every lambda_N$1 class is read through its INSTANCE, so each field wraps one shared
        // object and no new lambda is allocated per entry.
        captchaLambda3 = new androidx.compose.runtime.internal.a(
                -1081475467,
                lambda3,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_4$1 lambda4 = ComposableSingletons$CaptchaScreenKt$lambda_4$1.INSTANCE;
        captchaLambda4 = new androidx.compose.runtime.internal.a(
                -1416530857,
                lambda4,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_5$1 lambda5 = ComposableSingletons$CaptchaScreenKt$lambda_5$1.INSTANCE;
        captchaLambda5 = new androidx.compose.runtime.internal.a(
                1296603703,
                lambda5,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_6$1 lambda6 = ComposableSingletons$CaptchaScreenKt$lambda_6$1.INSTANCE;
        captchaLambda6 = new androidx.compose.runtime.internal.a(
                1423462514,
                lambda6,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_7$1 lambda7 = ComposableSingletons$CaptchaScreenKt$lambda_7$1.INSTANCE;
        // Entries are built strictly in field order, seven then eight, so captchaLambda8 is the
        // last field set.
        captchaLambda7 = new androidx.compose.runtime.internal.a(
                -1446900222,
                lambda7,
                false);

        ComposableSingletons$CaptchaScreenKt$lambda_8$1 lambda8 = ComposableSingletons$CaptchaScreenKt$lambda_8$1.INSTANCE;
        // The final entry follows the same pattern with its own key, 1713322802.
        captchaLambda8 = new androidx.compose.runtime.internal.a(
                1713322802,
                lambda8,
                false);
    }
}
