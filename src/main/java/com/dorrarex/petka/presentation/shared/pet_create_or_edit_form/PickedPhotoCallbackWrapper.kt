/*
 * Adapts a single URI to a list callback by sending a one-element list.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri

internal class PickedPhotoCallbackWrapper(
    private val onPicked: (List<Uri>) -> Unit
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) = onPicked(listOf(uri))
}
