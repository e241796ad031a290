package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.fq5

internal class ShowPhotoSourceSelector(
    private val showPhotoSourceSelector: fq5<Boolean>
) : Function0<Unit> {
    /**
     * Opens the selector; the ClosePhotoSourceSelector variants close it again.
     */
    override fun invoke() {
        return showPhotoSourceSelector.setValue(true)
    }
}
