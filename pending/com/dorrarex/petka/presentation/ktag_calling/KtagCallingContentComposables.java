/*
 * Creates two static fields once, at class load, each from a number, a lambda singleton and false,
 * ready for other code to use.
 */
package com.dorrarex.petka.presentation.ktag_calling;

import app.core.ComposableUtils;

public abstract class KtagCallingContentComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;
    public static final androidx.compose.runtime.internal.a secondLambda;

    static {
        // This singleton is read before ComposableUtils, so KtagCallingFirstLambda initializes
        // first.
        KtagCallingFirstLambda firstContent = KtagCallingFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(189912502, firstContent, false);
        secondLambda = new androidx.compose.runtime.internal.a(1360939194, KtagCallingSecondLambda.INSTANCE, false);
    }
}
