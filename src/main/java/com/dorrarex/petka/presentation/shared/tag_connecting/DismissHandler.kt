/*
 * Handles dismissal of the tag-connecting screen: if the current state is a can't-beep error and a
 * tag is connected, it starts removing that tag in the application scope, then calls onSkip in
 * every case.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ErrorWrapper
import kotlinx.coroutines.launch
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.CantBeepError

internal class DismissHandler(
    private val screen: TagConnectingComponentScreen,
) : () -> Unit {
    override fun invoke() {
        val viewModel = screen.viewModel

        val error = (viewModel.state.value as? ErrorWrapper)?.errorType
        val ktag = viewModel.connectedKtag

        // A found tag that could not beep is removed before leaving the screen
        if (ktag != null && error == CantBeepError.INSTANCE) {
            // Launch returns at once, so onSkip runs without waiting for the removal to finish.
            viewModel.applicationScope.launch {
                viewModel.tryRemoveFoundKtagIfNeedOnError(ktag)
            }
        }

        screen.onSkip()
    }
}
