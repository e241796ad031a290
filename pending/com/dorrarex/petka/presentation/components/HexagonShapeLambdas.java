/*
 * Creates three static instances when the class loads, each combining a distinct integer with the
 * INSTANCE of its numbered block class and false.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

/**
 * Never instantiated: the class is abstract, and its fields are public, static and final, each
 * assigned exactly once in the static block below.
 */
public abstract class HexagonShapeLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        ComposableSingletons$HexagonShapeKt$lambda_1$1 lambda1Block = ComposableSingletons$HexagonShapeKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-479667981, lambda1Block, false);
        ComposableSingletons$HexagonShapeKt$lambda_2$1 lambda2Block = ComposableSingletons$HexagonShapeKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1409208172, lambda2Block, false);
        ComposableSingletons$HexagonShapeKt$lambda_3$1 lambda3Block = ComposableSingletons$HexagonShapeKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-688661051, lambda3Block, false);
    }
}
