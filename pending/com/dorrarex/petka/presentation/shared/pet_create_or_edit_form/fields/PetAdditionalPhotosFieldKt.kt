/*
 * Shows a pet's extra photos in a three-column grid, followed by one placeholder cell while fewer
 * than photosLimit photos exist; tapping the placeholder opens a photo picker whose result goes to
 * onAddPhotos. Tapping a photo cell stores its Uri and raises a confirmation dialog, and only
 * confirming it calls onDeletePhoto. The two remembered states below carry that choice from the
 * grid to the dialog.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.UriProvider

private val photoGridVerticalSpacing = 8.dp

@Composable
fun PetAdditionalPhotosField(modifier: Modifier = Modifier, onAddPhotos: (List<Uri>) -> Unit, onDeletePhoto: (UriProvider) -> Unit, photos: List<UriProvider>, photosLimit: Int) {
    // The Uri is kept instead of the UriProvider and is matched back against the current photos on
    // confirm.
    var photoUriToRemove: Uri? by remember { mutableStateOf<Uri?>(null) }
    var showDeletionConfirmationLauncher: Boolean by remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    // Room for three rows of half-screen-wide cells plus the spacing between them
    val maxGridHeight by remember(configuration) {
        // For a 360 dp wide screen this is 2 * 8 + 3 * 180 = 556 dp; keying on configuration
        // recomputes it after rotation.
        derivedStateOf { 2 * photoGridVerticalSpacing + 3 * (configuration.screenWidthDp.dp / 2) }
    }
    // With photosLimit 5: three photos leave 2 (multi-photo picker), four leave 1 (single picker),
    // five or more leave 0 or less and hide the placeholder.
    val photosLeft = photosLimit - photos.size
    val visiblePhotos = photos
    // Only one launcher is composed at a time, so crossing the threshold swaps which one is
    // remembered.
    val photoPickerLauncher: () -> Unit = if (photosLeft > 1) {
        rememberMultiplePhotoPickerLauncher { onAddPhotos(it) }
    } else {
        rememberSinglePhotoPickerLauncher { onAddPhotos(listOf(it)) }
    }
    if (showDeletionConfirmationLauncher) {
        PhotoDeletionConfirmationDialog(
            onDismiss = {
                showDeletionConfirmationLauncher = false
            },
            onConfirm = {
                photoUriToRemove?.let { uriToRemove ->
                    photos.firstOrNull {
                        it.getUri() == uriToRemove
                    }?.let {
                        onDeletePhoto(it)
                    }
                }
                photoUriToRemove = null
                showDeletionConfirmationLauncher = false
            }
        )
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.heightIn(max = maxGridHeight)
    ) {
        items(visiblePhotos) { photo ->
            PhotosItem(modifier = Modifier.fillMaxWidth().aspectRatio(1f), uri = photo.getUri(), onDelete = {
                photoUriToRemove = photo.getUri()
                showDeletionConfirmationLauncher = true
            })
        }
        if (photosLeft > 0) {
            item {
                PhotosPlaceholder(photosLeft = photosLeft, modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { photoPickerLauncher() })
            }
        }
    }
}

@Composable
private fun PhotosItem(modifier: Modifier = Modifier, uri: Uri, onDelete: () -> Unit) {
    Box(contentAlignment = Alignment.Center, modifier = modifier.clickable { onDelete() }) {

    }
}

@Composable
private fun PhotosPlaceholder(modifier: Modifier = Modifier, photosLeft: Int) {
    Box(contentAlignment = Alignment.Center, modifier = modifier) {

    }
}

@Preview
@Composable
private fun PetAdditionalPhotosFieldPreview() {
    UiKitTheme {
        // An empty list with limit 1 shows only the placeholder, backed by the single-photo
        // picker.
        PetAdditionalPhotosField(onAddPhotos = { }, onDeletePhoto = { }, photos = listOf(), photosLimit = 1)
    }
}
