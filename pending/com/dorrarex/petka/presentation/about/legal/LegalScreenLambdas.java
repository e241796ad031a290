/*
 * Holds one value built once, during class initialization, from the legal screen's content
 * singleton, a fixed integer and false. All readers share that object.
 */
package com.dorrarex.petka.presentation.about.legal;

import app.core.ComposableUtils;

public abstract class LegalScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        ComposableSingletons$LegalScreenKt$lambda_1$1 content = ComposableSingletons$LegalScreenKt$lambda_1$1.INSTANCE;
        Object empty = ComposableUtils.EMPTY;
        lambda1 = new androidx.compose.runtime.internal.a(-804172804, content, false);
    }
}
