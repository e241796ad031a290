/*
 * Function object that forwards a dismiss request unchanged to the callback it was built with.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal class AutoLoginErrorDialogDismissRequestAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
