/*
 * Builds four shared values once, during class initialization. Each pairs one content singleton of
 * the third-party code screen with its own fixed integer and false.
 */
package com.dorrarex.petka.presentation.about.third_party_code;

import app.core.ComposableUtils;

public abstract class ThirdPartyCodeScreenLambdas {
    /**
     * The numbered fields follow the numbered content singletons: lambda2 is built from the
     * lambda_2 INSTANCE, lambda3 from lambda_3, and so on.
     */
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // The fields are assigned in order from lambda1 to lambda4. Being final, none of them
        // changes after this static block completes.
        ComposableSingletons$ThirdPartyCodeScreenKt$lambda_1$1 content1 = ComposableSingletons$ThirdPartyCodeScreenKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(975807548, content1, false);
        ComposableSingletons$ThirdPartyCodeScreenKt$lambda_2$1 content2 = ComposableSingletons$ThirdPartyCodeScreenKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1595062272, content2, false);
        ComposableSingletons$ThirdPartyCodeScreenKt$lambda_3$1 content3 = ComposableSingletons$ThirdPartyCodeScreenKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(58641263, content3, false);
        ComposableSingletons$ThirdPartyCodeScreenKt$lambda_4$1 content4 = ComposableSingletons$ThirdPartyCodeScreenKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(1121507130, content4, false);
    }
}
