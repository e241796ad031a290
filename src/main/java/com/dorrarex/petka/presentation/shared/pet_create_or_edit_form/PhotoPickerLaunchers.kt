package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * The gallery's picker for up to [maxItems] photos (in no file of the first commit: written from its
 * caller, PetAdditionalPhotosField): one photo goes to [onPicked], more to [onPickedMultiple].
 */
@Composable
internal fun rememberPhotoPickerLauncher(
    maxItems: Int,
    onPicked: (Uri) -> Unit,
    onPickedMultiple: (List<Uri>) -> Unit,
): () -> Unit {
    val single = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), PickedPhotoHandler(onPicked))
    // The multiple picker needs room for two at least.
    val multiple = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxItems.coerceAtLeast(2)),
        PickedMultiplePhotosHandler(onPickedMultiple, maxItems),
    )
    return if (maxItems > 1) LaunchPickMultiplePhoto(multiple) else LaunchPickPhoto(single)
}
