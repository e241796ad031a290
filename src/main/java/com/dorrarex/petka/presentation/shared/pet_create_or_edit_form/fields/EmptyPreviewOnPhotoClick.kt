/*
 * No-op photo-click callback used by the empty photo field preview.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

object EmptyPreviewOnPhotoClick : Function0<kotlin.Unit> {
    override operator fun invoke() = Unit
}
