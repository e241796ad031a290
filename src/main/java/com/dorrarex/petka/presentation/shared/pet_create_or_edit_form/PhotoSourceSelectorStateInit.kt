/*
 * Creates an observable flag starting at false for the photo source selector; each call returns a
 * new state object.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object PhotoSourceSelectorStateInit : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
