/*
 * A singleton no-argument function whose every call returns the result of EmptyWindowInsets().
 */
package com.dorrarex.petka.presentation.components

import app.core.EmptyWindowInsets
import app.core.WindowInsets2

internal object DefaultSystemBarsInsets : () -> WindowInsets2 {
    override fun invoke(): WindowInsets2 = EmptyWindowInsets()
}
