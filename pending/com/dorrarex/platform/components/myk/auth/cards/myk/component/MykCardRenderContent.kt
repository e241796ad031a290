/*
 * Bundles a DefaultMykCardComponent, a Modifier and a changed mask into a function of Composer and
 * flags, so it can stand in for a composable lambda.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class MykCardRenderContent(
    private val receiver: DefaultMykCardComponent,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        throw NullPointerException()
    }
}
