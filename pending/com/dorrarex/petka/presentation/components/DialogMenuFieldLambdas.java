/*
 * Creates five shared static instances once at class load, pairing each field with the INSTANCE of
 * the block class that carries the same number, plus a distinct integer and false.
 */
package com.dorrarex.petka.presentation.components;

import app.core.ComposableUtils;

/**
 * Abstract and holding only static fields, so callers read lambda1 through lambda5 directly rather
 * than creating objects.
 */
public abstract class DialogMenuFieldLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;

    static {
        // Each field is built from its block class's static INSTANCE rather than from a new block,
        // so repeated reads of a field share one block object.
        ComposableSingletons$DialogMenuFieldKt$lambda_1$1 lambda1Block = ComposableSingletons$DialogMenuFieldKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        lambda1 = new androidx.compose.runtime.internal.a(-894940953, lambda1Block, false);
        ComposableSingletons$DialogMenuFieldKt$lambda_2$1 lambda2Block = ComposableSingletons$DialogMenuFieldKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(958103742, lambda2Block, false);
        ComposableSingletons$DialogMenuFieldKt$lambda_3$1 lambda3Block = ComposableSingletons$DialogMenuFieldKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-930052205, lambda3Block, false);
        ComposableSingletons$DialogMenuFieldKt$lambda_4$1 lambda4Block = ComposableSingletons$DialogMenuFieldKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(2056000018, lambda4Block, false);
        ComposableSingletons$DialogMenuFieldKt$lambda_5$1 lambda5Block = ComposableSingletons$DialogMenuFieldKt$lambda_5$1.INSTANCE;
        // All five constructions pass false as the third argument, while the integer differs from
        // one field to the next.
        lambda5 = new androidx.compose.runtime.internal.a(-1994707364, lambda5Block, false);
    }
}
