/*
 * A single shared Function0 whose invoke does nothing when called.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
