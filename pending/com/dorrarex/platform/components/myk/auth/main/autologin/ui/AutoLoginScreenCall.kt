/*
 * Holds the arguments of one AutoLoginUiKt.AutoLoginScreen call so the call can be replayed as a
 * Function2. Invoke ignores its own flags and always passes changed with bit 1 set through
 * ChangedFlags.update.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.d
import app.core.AutoLoginComponent
import app.core.ChangedFlags
import app.core.UiModifier

internal class AutoLoginScreenCall(
    val component: AutoLoginComponent,
    val modifier: UiModifier,
    val changed: Int,
    val default: Int
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        AutoLoginUiKt.AutoLoginScreen(component, modifier, composer, ChangedFlags.update(changed or 1), default)
    }
}
