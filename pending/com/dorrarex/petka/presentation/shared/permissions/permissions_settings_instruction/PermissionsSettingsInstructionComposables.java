/*
 * Holds one shared Compose content instance for the permissions settings instruction screen. It is
 * built once in the static initializer from a singleton lambda, an integer key and the flag false.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction;

import app.core.ComposeSupport;

/** @noinspection unused*/
public abstract class PermissionsSettingsInstructionComposables {
    public static final androidx.compose.runtime.internal.a content;

    static {
        ComposableSingletons$PermissionsSettingsInstructionScreenKt$lambda_1$1 lambda = ComposableSingletons$PermissionsSettingsInstructionScreenKt$lambda_1$1.INSTANCE;
        // the value is not used
        Object marker = ComposeSupport.marker;
        content = new androidx.compose.runtime.internal.a(952333273, lambda, false);
    }
}
