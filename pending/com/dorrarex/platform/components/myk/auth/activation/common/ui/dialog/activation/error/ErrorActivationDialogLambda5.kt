/*
 * Defines a composable lambda that shows ActivateLaterDialog with a literal title and handlers
 * that do nothing.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.runtime.Composable

internal val activateLaterDialogContent: @Composable () -> Unit = {
    ActivateLaterDialog(title = "message", onResult = {}, onActivateLater = {})
}
