package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri

internal class PickedPhotoHandler(private val onPickedPhoto: (Uri) -> Unit) : (List<Uri>) -> Unit {
    override fun invoke(it: List<Uri>) {
        // Only the first URI is forwarded. An empty list is ignored.
        it.firstOrNull()?.let(onPickedPhoto)
    }
}
