/*
 * Each call passes the captured initial dialog type, which may be null, to r0.g and returns the
 * resulting holder.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.r0
import app.core.MutableState

internal class AuthErrorDialogStateLambda(
    private val initialValue: AuthErrorDialogType?,
) : () -> MutableState<AuthErrorDialogType?> {
    override fun invoke(): MutableState<AuthErrorDialogType?> {
        return r0.g(initialValue);
    }
}
