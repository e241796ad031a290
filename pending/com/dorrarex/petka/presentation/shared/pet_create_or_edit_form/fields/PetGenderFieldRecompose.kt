/*
 * Calls PetGenderField again with the value, callback and modifier captured on the previous call,
 * for use on recomposition. The incoming changed argument is ignored; the stored changedFlags with
 * bit 1 set go through BitPacking.updateChangedFlags, and defaultFlags pass unchanged.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import com.dorrarex.petka.domain.models.PetGender

class PetGenderFieldRecompose(
    private val value: PetGender,
    private val onChangeValue: Function1<PetGender, kotlin.Unit>,
    private val modifier: Modifier2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        PetGenderField(
            value = value,
            onChangeValue = onChangeValue,
            modifier = modifier,
            composer,
            BitPacking.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
