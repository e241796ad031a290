/*
 * Passes a chosen option's value to the gender callback; the cast fails at runtime if that value
 * is not a PetGender.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import app.core.ValueOption
import com.dorrarex.petka.domain.models.PetGender

class PetGenderFieldOnItemSelected(
    private val onChangeValue: Function1<PetGender, kotlin.Unit>
) : Function1<ValueOption, kotlin.Unit> {
    override operator fun invoke(t: ValueOption) {
        onChangeValue(t.value as PetGender)
    }
}
