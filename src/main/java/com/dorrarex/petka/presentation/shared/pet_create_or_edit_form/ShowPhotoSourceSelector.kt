/*
 * Sets the selector flag to true; the Close classes set it back to false after hiding.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.MutableState

internal class ShowPhotoSourceSelector(
    private val showPhotoSourceSelector: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showPhotoSourceSelector.value = true
    }
}
