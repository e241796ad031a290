/*
 * Holds every argument of one DialogMenuField call, including the three optional texts, so that
 * the same call can be repeated later with a given Composer.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.ValueOption

internal class DialogMenuFieldLambda2(
    private val modifier: Modifier2,
    private val selectedItem: ValueOption?,
    private val onSelectedItemChange: Function1<ValueOption, Unit>,
    private val items: List<ValueOption>,
    private val label: String?,
    private val expandedLabel: String?,
    private val placeholder: String?,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only changed is altered: its lowest bit is set before BitPacking packs it, while default
        // and the captured values pass through untouched.
        DialogMenuField(modifier, selectedItem, onSelectedItemChange, items, label, expandedLabel, placeholder,
            composer, BitPacking.packBits(changed or 1), default)
    }
}
