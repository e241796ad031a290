/*
 * Bundles a DefaultLicenseCardComponent, a Modifier and a changed mask into a function of Composer
 * and flags, so it can stand in for a composable lambda of that shape.
 */
package com.dorrarex.platform.components.myk.auth.cards.license.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class RenderComponentContent(
    private val receiver: DefaultLicenseCardComponent,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        throw NullPointerException()
    }
}
