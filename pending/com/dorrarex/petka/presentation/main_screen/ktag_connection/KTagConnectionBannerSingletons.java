/*
 * Holds one static value, lambda1, set once during class initialization. It is built from the
 * banner block's INSTANCE, a fixed int and false after the required class-initialization read.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection;

import app.core.ComposableUtils;

public abstract class KTagConnectionBannerSingletons {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$KTagConnectionBannerContentKt$lambda_1$1 block = ComposableSingletons$KTagConnectionBannerContentKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        lambda1 = new androidx.compose.runtime.internal.a(288274973, block, false);
    }
}
