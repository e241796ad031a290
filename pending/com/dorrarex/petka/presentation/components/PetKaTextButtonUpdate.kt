/*
 * Restarts PetKaTextButton with the text, onClick, modifier and flags captured when it was
 * created. Each call goes straight back into that composable with the current composer.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

// Re-runs PetKaTextButton when its recompose scope restarts
class PetKaTextButtonUpdate(
    private val text: CharSequence,
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * updateFlags is ignored. The lowest bit is forced on before packing, so a captured changed of
     * 4 is passed to packBits as 5, while defaultFlags passes through unchanged.
     */
    override fun invoke(composer: Composer, updateFlags: Int) {
        PetKaTextButton(text ,onClick ,modifier ,composer ,BitPacking.packBits(changed or 1) ,defaultFlags
        )
    }
}
