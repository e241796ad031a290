package com.dorrarex.petka.presentation.dev

import app.core.DevViewModel
import app.core.MutableState

class CopyLogsAction(
    private val viewModel: DevViewModel,
    private val copyLogsResult: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        try {
            // Reset to empty before copying; then Success, or the throwable's text if copying
            // fails.
            copyLogsResult.setValue("")
            viewModel.copyLogs()
            copyLogsResult.setValue("Success")
        } catch (th: Throwable) {
            copyLogsResult.setValue(th.toString())
        }
    }
}
