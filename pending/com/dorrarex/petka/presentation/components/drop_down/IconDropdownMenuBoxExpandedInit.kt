/*
 * Provides a singleton factory, with no arguments, that yields the dropdown's initial expanded
 * flag as a MutableValue.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.runtime.r0
import app.core.MutableValue

/**
 * The menu always starts collapsed.
 */
internal object IconDropdownMenuBoxExpandedInit : () -> MutableValue<Boolean> {
    override fun invoke(): MutableValue<Boolean> {
        return r0.g(false)
    }
}
