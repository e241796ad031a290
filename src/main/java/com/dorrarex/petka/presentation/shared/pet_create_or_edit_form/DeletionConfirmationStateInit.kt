/*
 * Creates an observable flag starting at false; each call returns a new, independent state object.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object DeletionConfirmationStateInit : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
