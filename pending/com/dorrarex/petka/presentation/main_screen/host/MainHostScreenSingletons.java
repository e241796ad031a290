/*
 * At class load, wraps the block's INSTANCE with a fixed int and false in a new
 * androidx.compose.runtime.internal.a and keeps it in the static lambda1.
 */
package com.dorrarex.petka.presentation.main_screen.host;

import app.core.ComposableUtils;

public abstract class MainHostScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$MainHostScreenKt$lambda_1$1 block = ComposableSingletons$MainHostScreenKt$lambda_1$1.INSTANCE;
        // read only for its class-initialization side effect
        Object value = ComposableUtils.VALUE;
        lambda1 = new androidx.compose.runtime.internal.a(1251211362, block, false);
    }
}
