/*
 * Captures a LostPetsState, a modifier, the changed flags and the default flags, so that
 * AboutContent can be called again with them through the (Composer?, Int) -> Unit shape.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composer
import app.core.ChangedFlagsUtils
import app.core.LostPetsState
import app.core.UiModifier

internal class AboutContentRenderLambda(
    private val viewModel: LostPetsState,
    private val modifier: UiModifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, rawParam: Int) {
        // The changed flags get their lowest bit set and pass through updateChangedFlags, while
        // defaultFlags are passed on unchanged.
        AboutContent(
            viewModel,
            modifier,
            composer,
            ChangedFlagsUtils.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
