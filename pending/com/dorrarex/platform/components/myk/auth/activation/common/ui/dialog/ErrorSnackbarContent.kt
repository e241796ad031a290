/*
 * Holds the arguments of one ErrorSnackbar call: the activation error, dismiss callback, nullable
 * modifier and changed and default flags. It replays that call with whatever composer it is
 * invoked with.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationError
import app.core.ChangedFlags
import app.core.Modifier2

private class ErrorSnackbarContent(
    private val error: ActivationError,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier2?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {


    /**
     * The p2 argument is ignored; only the stored flags, with bit 0 forced on, reach
     * ErrorSnackbar.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ErrorSnackbar(
            error = error,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            composer = p1,
            changed = ChangedFlags.update(changed or 0b1),
            default = default
        )
    }
}
