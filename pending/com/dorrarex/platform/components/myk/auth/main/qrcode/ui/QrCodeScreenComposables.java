/*
 * Holds seven shared composable lambda objects for the QR code screen as static final fields. The
 * static initializer builds each one exactly once, on first use of the class, from an integer key,
 * the INSTANCE of one numbered lambda class and false, so every caller reads the same object. The
 * class is abstract and has no other members, so it is used only through these fields.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui;

import app.core.ComposableUtils;

/** Composable lambda singletons of the QR code screen. */
public abstract class QrCodeScreenComposables {
    public static final androidx.compose.runtime.internal.a Function2_AppBar;
    public static final androidx.compose.runtime.internal.a Function2_BodyContent;
    public static final androidx.compose.runtime.internal.a Function2_Error;
    public static final androidx.compose.runtime.internal.a Function2_Instructions;
    public static final androidx.compose.runtime.internal.a Function3_ColumnScope;
    public static final androidx.compose.runtime.internal.a Function3_GetAppButton;
    public static final androidx.compose.runtime.internal.a Function3_OscKeyboard;
    static {
        final Object marker = ComposableUtils.composableMarker;
        // Fields are assigned in lambda number order, not in declaration order, so ColumnScope
        // takes lambda 4 and Instructions takes lambda 5.
        Function2_AppBar = new androidx.compose.runtime.internal.a(
                1659593903,
                ComposableSingletons$QrCodeScreenKt$lambda_1$1.INSTANCE,
                false);
        Function2_BodyContent = new androidx.compose.runtime.internal.a(
                486756630,
                ComposableSingletons$QrCodeScreenKt$lambda_2$1.INSTANCE,
                false);
        Function2_Error = new androidx.compose.runtime.internal.a(
                -871567785,
                ComposableSingletons$QrCodeScreenKt$lambda_3$1.INSTANCE,
                false);
        Function3_ColumnScope = new androidx.compose.runtime.internal.a(
                1867159691,
                ComposableSingletons$QrCodeScreenKt$lambda_4$1.INSTANCE,
                false);
        Function2_Instructions = new androidx.compose.runtime.internal.a(
                809151017,
                ComposableSingletons$QrCodeScreenKt$lambda_5$1.INSTANCE,
                false);
        Function3_OscKeyboard = new androidx.compose.runtime.internal.a(
                1091189265,
                ComposableSingletons$QrCodeScreenKt$lambda_6$1.INSTANCE,
                false);
        // Each of the seven keys in this block differs from the others, and each entry passes
        // false as its last argument.
        Function3_GetAppButton = new androidx.compose.runtime.internal.a(
                2114067759,
                ComposableSingletons$QrCodeScreenKt$lambda_7$1.INSTANCE,
                false);
    }
}
