/*
 * Builds two shared wrappers while the class initializes, each around a singleton lambda INSTANCE
 * with its own fixed key and a false flag, and exposes them as lambda1 and lambda2.
 */
package com.dorrarex.petka.presentation.owner_profile.profile;

import app.core.ComposableUtils;

public abstract class OwnerProfileScreenComposables {

    /**
     * Declared above the static block and lambda1 below it. The block may assign both, but reading
     * lambda1 by simple name inside the block would not compile.
     */
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        ComposableSingletons$OwnerProfileScreenKt$lambda_1$1 composableSingletons$OwnerProfileScreenKt$lambda_1$1 = ComposableSingletons$OwnerProfileScreenKt$lambda_1$1.INSTANCE;
        Object obj = ComposableUtils.composableMarker;
        lambda1 = new androidx.compose.runtime.internal.a(546386077, composableSingletons$OwnerProfileScreenKt$lambda_1$1, false);

        ComposableSingletons$OwnerProfileScreenKt$lambda_2$1 composableSingletons$OwnerProfileScreenKt$lambda_2$1 = ComposableSingletons$OwnerProfileScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-1841096615, composableSingletons$OwnerProfileScreenKt$lambda_2$1, false);
    }

    public static final androidx.compose.runtime.internal.a lambda1;
}
