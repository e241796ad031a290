/*
 * Does nothing; it serves as the dismiss request in the sheet preview.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

internal object EmptyPreviewAction : () -> Unit {
    override fun invoke() = Unit
}
