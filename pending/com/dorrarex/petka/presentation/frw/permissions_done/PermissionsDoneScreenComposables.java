/*
 * Builds one static field when the class loads, from a number, the PermissionsDoneFirstLambda
 * singleton and false.
 */
package com.dorrarex.petka.presentation.frw.permissions_done;

import app.core.ComposableUtils;

public abstract class PermissionsDoneScreenComposables {

    public static final androidx.compose.runtime.internal.a firstLambda;

    static {
        // Fetched before ComposableUtils is read, so this lambda class initializes first.
        PermissionsDoneFirstLambda firstContent = PermissionsDoneFirstLambda.INSTANCE;
        // Read only for its class-initialization side effect
        Object defaultValue = ComposableUtils.DEFAULT;
        firstLambda = new androidx.compose.runtime.internal.a(-446975702, firstContent, false);
    }
}
