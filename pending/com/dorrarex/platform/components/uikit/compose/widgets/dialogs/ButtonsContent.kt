package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ComposableUtils

internal class ButtonsContent(
    private val positiveButton: String?,
    private val neutralButton: String?,
    private val onNeutralButtonClicked: Function0<Unit>,
    private val onPositiveButtonClicked: Function0<Unit>,
    private val onNegativeButtonClicked: Function0<Unit>,
    private val negativeButton: String
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    // List order is display order: neutral first, then positive, then negative.
    val buttons = mutableListOf<Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit>>()
    val positiveButton = positiveButton
    // The neutral button is only shown together with a positive button
    if (positiveButton != null) {
    val neutralButton = neutralButton
    if (neutralButton != null) {
    buttons.add(ComposableUtils.rememberComposableLambda(`$composer`, 1541598286, true, NeutralButtonContent(onNeutralButtonClicked, neutralButton)))
    }
    buttons.add(ComposableUtils.rememberComposableLambda(`$composer`, 1793260531, true, PositiveButtonContent(onPositiveButtonClicked, positiveButton)))
    }
    // The negative button is always added, so the layout receives between one and three buttons.
    buttons.add(ComposableUtils.rememberComposableLambda(`$composer`, 297690584, true, NegativeButtonContent(onNegativeButtonClicked, negativeButton)))
    // The modifier and offset given here are null and 0.0f.
    AdaptiveButtonsLayout(buttons, null, 0.0f, `$composer`, 8, 6)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
