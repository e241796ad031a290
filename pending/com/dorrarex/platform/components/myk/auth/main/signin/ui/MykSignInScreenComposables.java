/*
 * Holds ten shared composable lambda objects for the sign-in screen as static final fields. The
 * static initializer creates each one once, on first use of the class, from an integer key, the
 * INSTANCE of one of ten numbered lambda classes and false, so every caller reads the same object.
 * The class is abstract and has no other members, so it is used only through these fields.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui;

import app.core.ComposableUtils;

/** Composable lambda singletons of the sign-in screen. */
public abstract class MykSignInScreenComposables {
    public static final androidx.compose.runtime.internal.a Function2_BodyContent;
    public static final androidx.compose.runtime.internal.a Function2_ComplexRegistrationActionButton;
    public static final androidx.compose.runtime.internal.a Function2_Content;
    public static final androidx.compose.runtime.internal.a Function3_ColumnScope;
    public static final androidx.compose.runtime.internal.a Function3_RestorePasswordManualMessage;
    public static final androidx.compose.runtime.internal.a Function5_Content;
    public static final androidx.compose.runtime.internal.a Function5_ContentSignInClear;
    public static final androidx.compose.runtime.internal.a Function5_ContentSignInLoading;
    public static final androidx.compose.runtime.internal.a Function5_ContentSignInPassword;
    public static final androidx.compose.runtime.internal.a lambda_1;
    static {
        final Object marker = ComposableUtils.composableMarker;
        // Assignments run in lambda number order from 1 to 10, with each lambda class used once
        // and each key distinct.
        lambda_1 = new androidx.compose.runtime.internal.a(
                1570786178,
                ComposableSingletons$MykSignInScreenKt$lambda_1$1.INSTANCE,
                false);
        // Function5_Content takes lambda 2, while Function2_Content further down takes lambda 8,
        // so the two fields hold separate objects.
        Function5_Content = new androidx.compose.runtime.internal.a(
                1681372856,
                ComposableSingletons$MykSignInScreenKt$lambda_2$1.INSTANCE,
                false);
        Function2_BodyContent = new androidx.compose.runtime.internal.a(
                -755664514,
                ComposableSingletons$MykSignInScreenKt$lambda_3$1.INSTANCE,
                false);
        Function2_ComplexRegistrationActionButton = new androidx.compose.runtime.internal.a(
                -1932329417,
                ComposableSingletons$MykSignInScreenKt$lambda_4$1.INSTANCE,
                false);
        // The three Function5 sign-in variants for clear, loading and password use lambdas 5, 6
        // and 7 in that order.
        Function5_ContentSignInClear = new androidx.compose.runtime.internal.a(
                1101196764,
                ComposableSingletons$MykSignInScreenKt$lambda_5$1.INSTANCE,
                false);
        Function5_ContentSignInLoading = new androidx.compose.runtime.internal.a(
                223044718,
                ComposableSingletons$MykSignInScreenKt$lambda_6$1.INSTANCE,
                false);
        Function5_ContentSignInPassword = new androidx.compose.runtime.internal.a(
                -841089325,
                ComposableSingletons$MykSignInScreenKt$lambda_7$1.INSTANCE,
                false);
        Function2_Content = new androidx.compose.runtime.internal.a(
                -1500340694,
                ComposableSingletons$MykSignInScreenKt$lambda_8$1.INSTANCE,
                false);
        Function3_RestorePasswordManualMessage = new androidx.compose.runtime.internal.a(
                205134799,
                ComposableSingletons$MykSignInScreenKt$lambda_9$1.INSTANCE,
                false);
        // ColumnScope is assigned last, from lambda 10, even though it is declared fourth.
        Function3_ColumnScope = new androidx.compose.runtime.internal.a(
                455207947,
                ComposableSingletons$MykSignInScreenKt$lambda_10$1.INSTANCE,
                false);
    }
}
