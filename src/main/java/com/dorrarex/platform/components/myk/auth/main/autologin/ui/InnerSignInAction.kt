/*
 * Wraps onSignInClicked so that invoking this object forwards the call unchanged.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal class InnerSignInAction(val onSignInClicked: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onSignInClicked.invoke()
    }
}
