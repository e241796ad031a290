/*
 * Wraps onSkipClicked so that invoking this object forwards the call unchanged.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal class InnerSkipAction(val onSkipClicked: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onSkipClicked.invoke()
    }
}
