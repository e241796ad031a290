/*
 * Builds three shared wrappers while the class initializes, each joining a singleton lambda
 * INSTANCE with a fixed int key and a false flag, and publishes them as static finals lambda1 to
 * lambda3. The three keys are distinct, and because the fields are final, the block must assign
 * each of them exactly once.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info;

import app.core.ComposableUtils;

public abstract class ViewOwnerContactInfoScreenComposables {

    /**
     * Declared above the static block, and lambda2 and lambda3 below it. Java lets the block
     * assign all three regardless of where they are declared.
     */
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_1$1 composableSingletons$ViewOwnerContactInfoScreenKt$lambda_1$1 = ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        // Each wrapper is created only after its singleton INSTANCE is fetched on the line before
        // it, and no step reads another wrapper.
        lambda1 = new androidx.compose.runtime.internal.a(-380187528, composableSingletons$ViewOwnerContactInfoScreenKt$lambda_1$1, false);

        ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_2$1 composableSingletons$ViewOwnerContactInfoScreenKt$lambda_2$1 = ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-19291340, composableSingletons$ViewOwnerContactInfoScreenKt$lambda_2$1, false);

        ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_3$1 composableSingletons$ViewOwnerContactInfoScreenKt$lambda_3$1 = ComposableSingletons$ViewOwnerContactInfoScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-241346450, composableSingletons$ViewOwnerContactInfoScreenKt$lambda_3$1, false);
    }

    public static final androidx.compose.runtime.internal.a lambda2;

    public static final androidx.compose.runtime.internal.a lambda3;
}
