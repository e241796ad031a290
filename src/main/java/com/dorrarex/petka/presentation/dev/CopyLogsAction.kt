/*
 * Runs copyLogs on the view model and records the outcome in copyLogsResult: "Success" if it
 * returns, or the throwable's toString() if it throws.
 */
package com.dorrarex.petka.presentation.dev

import app.core.DevViewModel
import androidx.compose.runtime.MutableState

class CopyLogsAction(
    private val viewModel: DevViewModel,
    private val copyLogsResult: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        try {
            // Set to an empty string first, so a previous result does not remain while copyLogs
            // runs.
            copyLogsResult.value = ""
            viewModel.copyLogs()
            copyLogsResult.value = "Success"
        } catch (th: Throwable) {
            copyLogsResult.value = th.toString()
        }
    }
}
