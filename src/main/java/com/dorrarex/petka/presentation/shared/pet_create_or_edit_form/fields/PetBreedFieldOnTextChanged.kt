/*
 * Reports typed breed text as a new pair whose Int half is always 0, whatever was selected before.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

class PetBreedFieldOnTextChanged(
    private val onChangeValue: Function1<Pair<Int, String?>?, kotlin.Unit>
) : Function1<String, kotlin.Unit> {
    override operator fun invoke(newValue: String) {
        onChangeValue(Pair<Int, String?>(0, newValue))
    }
}
