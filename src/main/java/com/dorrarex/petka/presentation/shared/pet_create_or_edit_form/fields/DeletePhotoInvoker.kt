/*
 * Forwards each call to the wrapped onDeletePhoto callback, adding nothing.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

internal class DeletePhotoInvoker(private val onDeletePhoto: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDeletePhoto()
    }
}
