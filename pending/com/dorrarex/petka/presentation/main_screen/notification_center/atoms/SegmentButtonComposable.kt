/*
 * Stores all eleven SegmentButton arguments together with two changed-flag words and a default
 * mask, and on invoke passes them back in the same order with the composer it receives, ignoring
 * p1.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import app.core.Color
import app.core.Modifier
import app.core.RecomposeScopeImplKt
import app.core.Shape
import app.core.TextStyle

// Restarts SegmentButton with the captured arguments.
internal class SegmentButtonComposable(
    private val selected: Boolean,
    private val shape: Shape,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: String?,
    private val selectedIcon: ((Color, Composer, Int) -> Unit)?,
    private val iconFirst: ((Color, Composer, Int) -> Unit)?,
    private val iconSecond: ((Color, Composer, Int) -> Unit)?,
    private val labelStyle: TextStyle,
    private val testTag: String?,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * Only the first flag word has its lowest bit forced, so 0x10 becomes 0x11; changed1 goes
     * through updateChangedFlags as it is and default is passed untouched.
     */
    override fun invoke(composer: Composer, p1: Int) =
        SegmentButton(
            selected, shape, onClick, modifier, enabled, label, selectedIcon,
            iconFirst, iconSecond, labelStyle, testTag, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 0x1),
            RecomposeScopeImplKt.updateChangedFlags(changed1), default
        )
}
