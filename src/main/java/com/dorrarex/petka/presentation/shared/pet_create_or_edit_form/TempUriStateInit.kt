/*
 * Creates an observable holder for the capture URI that starts at null; each call returns a new
 * one.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object TempUriStateInit : Function0<MutableState<Uri?>> {
    override fun invoke(): MutableState<Uri?> = mutableStateOf(null)
}
