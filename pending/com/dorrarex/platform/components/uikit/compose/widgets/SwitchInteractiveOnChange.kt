/*
 * Change callback that stores each reported checked value in currentState, replacing the previous
 * one.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.fq5

internal class SwitchInteractiveOnChange(private val currentState: fq5<Boolean>) : (Boolean) -> Unit {

    override fun invoke(newSwitchState: Boolean) {
        currentState.value = newSwitchState
    }
}
