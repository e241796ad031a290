/*
 * Error-dialog action handler that accepts any ErrorDialogAction and does nothing with it.
 */
package com.dorrarex.platform.components.myk.auth.dialog.auth.component.factory

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal object IgnoreErrorDialogAction : (ErrorDialogAction) -> Unit {
    override fun invoke(action: ErrorDialogAction) = Unit
}
