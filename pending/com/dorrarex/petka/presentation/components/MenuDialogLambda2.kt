/*
 * Keeps every argument of one MenuDialog call, dimAmount included, so the same dialog can be
 * composed again with another Composer.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ValueOption

internal class MenuDialogLambda2(
    private val onDismiss: () -> Unit,
    private val selectedItem: ValueOption?,
    private val onSelectedItemChange: (ValueOption) -> Unit,
    private val items: List<ValueOption>,
    private val dimAmount: Float,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changed is set before BitPacking packs it; every other value, default
        // included, is forwarded unchanged.
        MenuDialog(onDismiss, selectedItem, onSelectedItemChange, items, dimAmount, composer,
            BitPacking.packBits(changed or 1), default)
    }
}
