/*
 * Calls PetBreedField again with the arguments captured on the previous call, so the composer can
 * run it once more on recomposition. The changed argument it receives is ignored. Instead the
 * stored changedFlags, with bit 1 set, go through BitPacking.updateChangedFlags, and defaultFlags
 * are passed on as they are.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import app.core.Breed2
import app.core.BitPacking
import app.core.Modifier2

class PetBreedFieldRecompose(
    private val breeds: List<Breed2>,
    private val value: Pair<Int, String>?,
    private val onChangeValue: Function1<Pair<Int, String?>?, kotlin.Unit>,
    private val enabled: Boolean,
    private val maxLength: Int,
    private val modifier: Modifier2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        PetBreedField(
            breeds = breeds,
            value = value,
            onChangeValue = onChangeValue,
            enabled = enabled,
            maxLength = maxLength,
            modifier = modifier,
            composer,
            BitPacking.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
