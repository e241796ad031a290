/*
 * Static initialization creates three objects from the three singleton lambdas of the contact-info
 * content, storing lambda 1, 2 and 3 in fields One, Two and Three.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info;

import app.core.ComposableUtils;

public abstract class EditContactInfoComposables {
    public static final androidx.compose.runtime.internal.a contentLambdaOne;
    public static final androidx.compose.runtime.internal.a contentLambdaThree;
    public static final androidx.compose.runtime.internal.a contentLambdaTwo;

    static {
        // Each lambda is its class's shared INSTANCE, so the stored objects wrap the same lambda
        // objects that any other user of INSTANCE sees.
        ComposableSingletons$EditOwnerContactInfoContentKt$lambda_1$1 lambda = ComposableSingletons$EditOwnerContactInfoContentKt$lambda_1$1.INSTANCE;
        Object composableMarker = ComposableUtils.marker;
        contentLambdaOne = new androidx.compose.runtime.internal.a(-1602446734, lambda, false);
        ComposableSingletons$EditOwnerContactInfoContentKt$lambda_2$1 lambda2 = ComposableSingletons$EditOwnerContactInfoContentKt$lambda_2$1.INSTANCE;
        contentLambdaTwo = new androidx.compose.runtime.internal.a(267878966, lambda2, false);
        ComposableSingletons$EditOwnerContactInfoContentKt$lambda_3$1 lambda3 = ComposableSingletons$EditOwnerContactInfoContentKt$lambda_3$1.INSTANCE;
        contentLambdaThree = new androidx.compose.runtime.internal.a(-753386734, lambda3, false);
    }
}
