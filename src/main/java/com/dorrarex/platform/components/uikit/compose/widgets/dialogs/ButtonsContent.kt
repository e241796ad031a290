package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

/**
 * The alert's buttons, handed to AdaptiveButtonsLayout.
 */
@Composable
internal fun ButtonsContent(
    positiveButton: String?,
    neutralButton: String?,
    onNeutralButtonClicked: Function0<Unit>,
    onPositiveButtonClicked: Function0<Unit>,
    onNegativeButtonClicked: Function0<Unit>,
    negativeButton: String
) {
    // List order is display order: neutral first, then positive, then negative.
    val buttons = mutableListOf<@Composable () -> Unit>()
    // The neutral button is only shown together with a positive button
    if (positiveButton != null) {
    if (neutralButton != null) {
    buttons.add { NeutralButtonContent(onNeutralButtonClicked, neutralButton) }
    }
    buttons.add { PositiveButtonContent(onPositiveButtonClicked, positiveButton) }
    }
    // The negative button is always added, so the layout receives between one and three buttons.
    buttons.add { NegativeButtonContent(onNegativeButtonClicked, negativeButton) }
    AdaptiveButtonsLayout(buttons)
}
