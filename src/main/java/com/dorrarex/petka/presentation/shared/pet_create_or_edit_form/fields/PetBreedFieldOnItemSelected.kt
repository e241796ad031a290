/*
 * Turns a chosen drop-down item into a breed pair, with the item's value as the Int half and its
 * label as the text, then reports it.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import app.core.DropDownItem

class PetBreedFieldOnItemSelected(
    private val onChangeValue: Function1<Pair<Int, String?>?, kotlin.Unit>
) : Function1<DropDownItem, kotlin.Unit> {
    override operator fun invoke(item: DropDownItem) {
        onChangeValue(Pair<Int, String?>(item.value, item.label))
    }
}
