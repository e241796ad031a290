/*
 * Holds one value built once, during class initialization, from the about screen's content
 * singleton, a fixed integer and false. Every reader shares that same object.
 */
package com.dorrarex.petka.presentation.about.about_screen;

import app.core.ComposableUtils;

public abstract class AboutScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$AboutScreenKt$lambda_1$1 content = ComposableSingletons$AboutScreenKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(-980615358, content, false);
    }
}
