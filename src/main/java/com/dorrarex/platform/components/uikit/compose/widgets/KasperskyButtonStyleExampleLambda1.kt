/*
 * Singleton Function0 whose invoke does nothing, fit for a no-op callback.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal object KasperskyButtonStyleExampleLambda1 : Function0<Unit> {
    override fun invoke() {

    }
}
