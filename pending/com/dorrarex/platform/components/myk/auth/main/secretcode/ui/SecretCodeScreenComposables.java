/*
 * Holds seven shared composable lambda objects for the secret code screen in static final fields.
 * The static initializer creates each one once, when the class is first used, from an integer key,
 * the INSTANCE of one of seven numbered lambda classes and false, so all callers share the same
 * object. The class is abstract and has no instance members, so it serves only as a holder for
 * these fields.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui;

import app.core.ComposableUtils;

/** Composable lambda singletons of the secret code screen. */
public abstract class SecretCodeScreenComposables {
    public static final androidx.compose.runtime.internal.a Function2_Description1;
    public static final androidx.compose.runtime.internal.a Function2_Description2;
    public static final androidx.compose.runtime.internal.a Function2_Error;
    public static final androidx.compose.runtime.internal.a Function3_ColumnScope;
    public static final androidx.compose.runtime.internal.a Function3_DisabledBrowserAuth;
    public static final androidx.compose.runtime.internal.a Function3_OscKeyboard;
    public static final androidx.compose.runtime.internal.a Function3_TextField;
    static {
        final Object marker = ComposableUtils.composableMarker;
        // Lambda classes 1 to 7 are each used exactly once here, and every key in this block is
        // different.
        Function2_Description1 = new androidx.compose.runtime.internal.a(
                1710516360,
                ComposableSingletons$SecretCodeScreenKt$lambda_1$1.INSTANCE,
                false);
        Function2_Description2 = new androidx.compose.runtime.internal.a(
                880837566,
                ComposableSingletons$SecretCodeScreenKt$lambda_2$1.INSTANCE,
                false);
        Function2_Error = new androidx.compose.runtime.internal.a(
                -1630408769,
                ComposableSingletons$SecretCodeScreenKt$lambda_3$1.INSTANCE,
                false);
        // Assignment follows lambda numbers rather than declaration order, so TextField takes
        // lambda 4 and ColumnScope takes lambda 6.
        Function3_TextField = new androidx.compose.runtime.internal.a(
                -1600699587,
                ComposableSingletons$SecretCodeScreenKt$lambda_4$1.INSTANCE,
                false);
        Function3_DisabledBrowserAuth = new androidx.compose.runtime.internal.a(
                -1053369630,
                ComposableSingletons$SecretCodeScreenKt$lambda_5$1.INSTANCE,
                false);
        Function3_ColumnScope = new androidx.compose.runtime.internal.a(
                -1646938305,
                ComposableSingletons$SecretCodeScreenKt$lambda_6$1.INSTANCE,
                false);
        Function3_OscKeyboard = new androidx.compose.runtime.internal.a(
                -1365106707,
                ComposableSingletons$SecretCodeScreenKt$lambda_7$1.INSTANCE,
                false);
    }
}
