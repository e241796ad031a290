package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.Breed

/**
 * Returns a new list in the input's order and leaves the input unchanged.
 */
internal object BreedsFilter : Function1<List<Breed>, List<Breed>> {
    // Keeps only breeds with a non-zero id
    override fun invoke(breeds: List<Breed>): List<Breed> =
        breeds.filter { it.id != 0 }
}
