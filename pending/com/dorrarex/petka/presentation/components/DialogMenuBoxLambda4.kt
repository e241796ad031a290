/*
 * Holds every argument of one DialogMenuBox call so that the same call can be made again later
 * with whatever Composer is passed in.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.ValueOption
import app.core.Modifier2

internal class DialogMenuBoxLambda4(
    private val modifier: Modifier2,
    private val selectedItem: ValueOption?,
    private val onSelectedItemChange: Function1<ValueOption, Unit>,
    private val items: List<ValueOption>,
    private val fieldContent: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored arguments go through unchanged, except that changed gets its lowest bit set
        // before BitPacking packs it; default is passed as is.
        DialogMenuBox(modifier, selectedItem, onSelectedItemChange, items, fieldContent, composer,
            BitPacking.packBits(changed or 1), default)
    }
}
