/*
 * Dismisses the snackbar it was built for; any SnackbarData that is not DefaultSnackbarData makes
 * the cast throw.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import app.core.DefaultSnackbarData
import app.core.SnackbarData

internal class ErrorSnackbarDismissAction(private val snackbarData: SnackbarData) :
    Function0<Unit> {
    override fun invoke() {
        (snackbarData as DefaultSnackbarData).dismiss()
    }
}
