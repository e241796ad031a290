package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.r0
import app.core.fq5

internal object PhotoSourceSelectorStateInit : Function0<fq5<Boolean>> {
    /**
     * The photo source selector starts closed until ShowPhotoSourceSelector sets it.
     */
    override fun invoke(): fq5<Boolean> = r0.g(false)
}
