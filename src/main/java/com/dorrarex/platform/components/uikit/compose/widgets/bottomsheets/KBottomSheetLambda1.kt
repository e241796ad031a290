/*
 * Singleton no-argument callback whose body does nothing.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

internal object KBottomSheetLambda1 : () -> Unit {
    override fun invoke() {
    }
}
