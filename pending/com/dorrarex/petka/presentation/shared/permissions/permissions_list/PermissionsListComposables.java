/*
 * Holds two shared Compose content instances for the permission item UI. Each is built once in the
 * static initializer from its own singleton lambda and integer key.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class PermissionsListComposables {
    public static final androidx.compose.runtime.internal.a content1;
    public static final androidx.compose.runtime.internal.a content2;

    static {
        ComposableSingletons$PermissionItemKt$lambda_1$1 lambda1 = ComposableSingletons$PermissionItemKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        content1 = new androidx.compose.runtime.internal.a(175954695, lambda1, false);
        ComposableSingletons$PermissionItemKt$lambda_2$1 lambda2 = ComposableSingletons$PermissionItemKt$lambda_2$1.INSTANCE;
        // Built the same way as content1 but with its own lambda and key. The single marker read
        // above happens before both instances are created.
        content2 = new androidx.compose.runtime.internal.a(46027919, lambda2, false);
    }
}
