/*
 * Builds a modifier from one item's tag by passing it, with the Modifier companion, to e.k; a null
 * tag makes !! throw NullPointerException.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.ui.platform.e
import app.core.DropDownItem
import app.core.ModifierCompanion
import app.core.UiModifier

internal class IconDropdownMenuBoxItemModifier(private val item: DropDownItem) : () -> UiModifier {
    override fun invoke(): UiModifier {
        val companion = ModifierCompanion.INSTANCE
        return e.k(item.tag!!, companion)
    }
}
