/*
 * Wraps one IconDropdownMenuBox call as a (Composer, Int) function. The constructor stores every
 * argument, and invoke forwards them unchanged, except that the stored changed flags get their
 * lowest bit set before BitPacking.packBits.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.DropDownItem
import app.core.UiModifier

internal class IconDropdownMenuBoxContent(
    private val modifier: UiModifier,
    private val onItemClick: (DropDownItem) -> Unit,
    private val items: List<DropDownItem>,
    private val icon: Int,
    private val iconTint: Long,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * changedFlags is not read; only the stored changed value reaches the call.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        IconDropdownMenuBox(
            modifier = modifier,
            onItemClick = onItemClick,
            items = items,
            icon = icon,
            iconTint = iconTint,
            composer = composer,
            changed = BitPacking.packBits(changed or 1),
            default = default
        )
    }
}
