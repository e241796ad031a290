/*
 * Class initialization builds four static objects, one per singleton lambda of the agreement
 * screen, each paired with its own fixed int and the flag false.
 */
package com.dorrarex.petka.presentation.shared.agreements.eula;

import app.core.ComposableUtils;

public abstract class EulaAgreementComposables {
    public static final androidx.compose.runtime.internal.a contentLambdaFour;
    public static final androidx.compose.runtime.internal.a contentLambdaOne;
    public static final androidx.compose.runtime.internal.a contentLambdaThree;
    public static final androidx.compose.runtime.internal.a contentLambdaTwo;

    static {
        // Lambdas are read in order 1 to 4 and land in fields One to Four; the field declaration
        // order above is alphabetical and does not set this order.
        ComposableSingletons$EulaAgreementScreenKt$lambda_1$1 lambda = ComposableSingletons$EulaAgreementScreenKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        contentLambdaOne = new androidx.compose.runtime.internal.a(-1559084378, lambda, false);
        ComposableSingletons$EulaAgreementScreenKt$lambda_2$1 lambda2 = ComposableSingletons$EulaAgreementScreenKt$lambda_2$1.INSTANCE;
        // The int given to each object differs per lambda; keep each value with its own lambda
        // when editing.
        contentLambdaTwo = new androidx.compose.runtime.internal.a(1945466730, lambda2, false);
        ComposableSingletons$EulaAgreementScreenKt$lambda_3$1 lambda3 = ComposableSingletons$EulaAgreementScreenKt$lambda_3$1.INSTANCE;
        contentLambdaThree = new androidx.compose.runtime.internal.a(-237135207, lambda3, false);
        ComposableSingletons$EulaAgreementScreenKt$lambda_4$1 lambda4 = ComposableSingletons$EulaAgreementScreenKt$lambda_4$1.INSTANCE;
        contentLambdaFour = new androidx.compose.runtime.internal.a(1981559789, lambda4, false);
    }
}
