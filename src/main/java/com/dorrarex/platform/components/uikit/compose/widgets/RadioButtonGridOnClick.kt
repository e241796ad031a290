/*
 * Accepts the value a grid radio button reports on click and ignores it, so grid cells keep their
 * fixed selection.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal object RadioButtonGridOnClick : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
