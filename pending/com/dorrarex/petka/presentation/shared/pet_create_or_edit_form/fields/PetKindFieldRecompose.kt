/*
 * Calls PetKindField again with the modifier, value and callback captured on the previous call,
 * for use on recomposition. The changed argument is ignored; the stored changedFlags with bit 1
 * set go through BitPacking.updateChangedFlags, and defaultFlags pass unchanged.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import com.dorrarex.petka.domain.models.PetKind

class PetKindFieldRecompose(
    private val modifier: Modifier2,
    private val value: PetKind,
    private val onChangeValue: Function1<PetKind, kotlin.Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        PetKindField(
            modifier = modifier,
            value = value,
            onChangeValue = onChangeValue,
            composer,
            BitPacking.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
