/*
 * Wraps one ActivationProgressDialog call as a function object that holds the dismiss callback and
 * flags until a composer is supplied.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import app.core.ChangedFlags

private class ActivationProgressDialogContent(
    private val onDismissRequest: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {


    /**
     * The p2 argument is never read; the stored changed value, with bit 0 set, goes through
     * ChangedFlags.update instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ActivationProgressDialog(
            changed = ChangedFlags.update(changed or 0b1),
            default = default,
            composer = p1,
            onDismissRequest = onDismissRequest
        )
    }
}
