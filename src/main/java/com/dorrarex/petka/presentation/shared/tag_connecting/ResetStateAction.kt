/*
 * Writes IdleState directly into the view model's mutable state, replacing whatever state it held.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.IdleState

internal class ResetStateAction(
    private val screen: TagConnectingComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.mutableState.value = IdleState
    }
}
