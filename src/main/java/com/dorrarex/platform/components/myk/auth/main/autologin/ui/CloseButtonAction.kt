/*
 * Wraps onCloseClicked so that invoking this object just forwards the call.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

internal class CloseButtonAction(val onCloseClicked: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onCloseClicked.invoke()
    }
}
