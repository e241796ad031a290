/*
 * Renders DefaultMykSsoSignInComponent again with the same modifier and ignores the force argument
 * it receives.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class RenderChangedLambda(
    private val component: DefaultMykSsoSignInComponent,
    private val modifier: Modifier2,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The or sets the lowest bit before BitPacking.updateChangedFlags is applied, so 6 becomes
        // 7.
        component.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
