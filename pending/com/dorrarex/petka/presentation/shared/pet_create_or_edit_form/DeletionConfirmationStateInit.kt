package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.r0
import app.core.fq5

internal object DeletionConfirmationStateInit : Function0<fq5<Boolean>> {
    /**
     * The deletion confirmation starts hidden.
     */
    override fun invoke(): fq5<Boolean> = r0.g(false)
}
