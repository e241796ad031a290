/*
 * No-op photo-change callback used by the filled photo field preview.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri

object FilledPreviewOnPhotoChange : Function1<Uri, kotlin.Unit> {
    override operator fun invoke(uri: Uri) = Unit
}
