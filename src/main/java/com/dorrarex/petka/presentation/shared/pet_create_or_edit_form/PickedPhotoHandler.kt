/*
 * Forwards a picked URI to onPicked and ignores a null result.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri

internal class PickedPhotoHandler(private val onPicked: (Uri) -> Unit) :
    Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        when {
            uri != null -> onPicked(uri)
        }
    }
}
