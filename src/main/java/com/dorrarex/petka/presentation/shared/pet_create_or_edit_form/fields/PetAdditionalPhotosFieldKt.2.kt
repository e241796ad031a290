/*
 * Renders the pet form's section for extra photos: a title, a subtitle, and then either one large
 * add-photos placeholder or a two-column grid of photo tiles followed by a trailing add tile. The
 * shown photos and the remaining slot count both come from the `photos` list and `maxPhotos`.
 * Tapping a tile's delete icon only records its Uri and opens a confirmation dialog. The parent's
 * `onDeletePhoto` runs only after the user confirms. Newly picked Uris always reach the parent
 * through `onAddPhotos`, so the parent owns the list and this composable only reflects it.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil3.compose.AsyncImage
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.rememberPhotoPickerLauncher
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.Photo
import app.core.isEnabled
import app.core.key
import androidx.compose.ui.platform.testTag

private val photoGridVerticalSpacing = 12.dp

/**
 * Tied to the vertical gap so the grid has equal 12dp spacing between rows and columns.
 */
private val photoGridHorizontalSpacing = photoGridVerticalSpacing

/**
 * Stateless about the photo list itself. Additions and deletions are reported upward, and the UI
 * changes only once the caller passes a new `photos` list back in.
 */
@Composable
fun PetAdditionalPhotosField(
    modifier: Modifier = Modifier,
    onAddPhotos: (List<Uri>) -> Unit,
    onDeletePhoto: (Photo) -> Unit,
    photos: List<Photo>,
    maxPhotos: Int,
) {
    // Only photos whose `isEnabled` is false are shown and counted against the limit.
    val existingPhotos = photos.filterNot { it.isEnabled }
    // For example, `maxPhotos` = 6 with 2 shown photos gives 4. If more photos are shown than
    // `maxPhotos`, the value goes negative, and the trailing add tile below is then hidden.
    val remainingPhotos = maxPhotos - existingPhotos.size
    // Kept with `rememberSaveable` so a pending deletion target survives configuration changes
    // together with the dialog flag below.
    var photoUriToRemove by rememberSaveable { mutableStateOf<Uri?>(null) }
    var showDeletionConfirmationLauncher by rememberSaveable { mutableStateOf(false) }

    if (showDeletionConfirmationLauncher) {
        // The primary button cancels and the secondary button deletes. Dismissing or cancelling
        // hides the dialog but leaves `photoUriToRemove` set. A later delete tap overwrites it
        // anyway.
        PetKaDialog(
            title = stringResource(R.string.additional_photo_delete_confirmation_title),
            onDismiss = { showDeletionConfirmationLauncher = false },
            secondaryText = stringResource(
                R.string.additional_photo_delete_confirmation_delete
            ),
            primaryText = stringResource(
                R.string.additional_photo_delete_confirmation_cancel
            ),
            onPrimaryClick = { showDeletionConfirmationLauncher = false },
            onSecondaryClick = {
                photos.firstOrNull { it.key == photoUriToRemove }?.let { onDeletePhoto(it) }
                photoUriToRemove = null
                showDeletionConfirmationLauncher = false
            },
        )
    }
    // Receives the current remaining count. Both the single-Uri callback and the multi-Uri
    // callback forward a list, so `onAddPhotos` always gets a `List<Uri>`, which has one element
    // in the single case.
    val addPhotosLauncher = rememberPhotoPickerLauncher(
        remainingPhotos,
        { uri: Uri -> onAddPhotos(listOf(uri)) },
        { uris: List<Uri> -> onAddPhotos(uris) },
    )

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.pet_form_additional_photos_title),
            style = UiKitTheme.typography.headLineS,
            color = UiKitTheme.colors.textPrimary,
        )
        Text(
            text = stringResource(R.string.pet_form_additional_photos_subtitle),
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            style = UiKitTheme.typography.captionRegular,
            color = UiKitTheme.colors.textSecondary,
        )
        // With no shown photos, the placeholder reports the full `maxPhotos` as the remaining
        // count.
        if (existingPhotos.isEmpty()) {
            PhotosPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .clickable(
                        onClick = { addPhotosLauncher() }
                    ),
                photosCount = remainingPhotos,
            )
        } else {
            val configuration = LocalConfiguration.current

            // Limits the grid height relative to the screen size
            val maxGridHeight = remember {
                // `configuration` is captured as a plain value when this is first computed. A
                // 360dp-wide screen gives 360 / 3 = 120, then × 2 = 240dp. The integer division
                // means 361dp also gives 240dp.
                derivedStateOf {
                    (configuration.screenWidthDp / 3 * 2).dp
                }
            }
            // The grid's own height is capped, so a long list scrolls inside the grid rather than
            // growing the whole column.
            LazyVerticalGrid(
                modifier = Modifier
                    .heightIn(max = maxGridHeight.value),
                columns = GridCells.Fixed(count = 2),
                horizontalArrangement = Arrangement.spacedBy(photoGridHorizontalSpacing),
                verticalArrangement = Arrangement.spacedBy(photoGridVerticalSpacing),
            ) {
                // Photo keys become lazy-item keys. Two photos with the same key make the grid
                // throw, so the keys must be unique within the shown list.
                existingPhotos.forEach { photo ->
                    item(key = photo.key) {
                        PhotosItem(
                            modifier = Modifier
                                .fillMaxSize()
                                .aspectRatio(1f),
                            uri = photo.key,
                            onDeleteClick = {
                                photoUriToRemove = photo.key
                                showDeletionConfirmationLauncher = true
                            },
                        )
                    }
                }
                // Adds the add tile after the photos only while slots remain, so a full list shows
                // photos alone.
                if (remainingPhotos > 0) {
                    item {
                        PhotosPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .aspectRatio(1f)
                                .clickable(
                                    onClick = { addPhotosLauncher() }
                                ),
                            photosCount = remainingPhotos,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The test tag is applied before the background, so tests find the whole tile. The size and click
 * handling come from the caller's modifier.
 */
@Composable
fun PhotosPlaceholder(
    modifier: Modifier = Modifier,
    photosCount: Int,
) {
    Box(
        modifier = modifier.testTag("PetCreateOrEditForm_addPhotos").background(
            color = UiKitTheme.colors.cardBackground,
            shape = RoundedCornerShape(16.dp)
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The plural resource is selected by `photosCount`, and the same value fills its format
        // argument. The result is parsed as HTML in compact mode, and `SpannedText` draws the
        // resulting spans.
        SpannedText(
            modifier = Modifier.padding(14.dp),
            text = HtmlCompat.fromHtml(
                LocalContext.current.resources.getQuantityString(
                    R.plurals.pet_form_additional_photos_count_left,
                    photosCount,
                    photosCount,
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            ),
            style = UiKitTheme.typography.captionRegular,
            color = UiKitTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // This is drawn after the text, so the add icon sits above it in the tile's top-end
        // corner.
        Image(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(10.dp),
            painter = painterResource(R.drawable.ic_photo_add),
        )
    }
}

/**
 * Shows one photo as a rounded tile with a delete icon. The tile only forwards the tap and does
 * not delete anything itself.
 */
@Composable
fun PhotosItem(
    modifier: Modifier = Modifier,
    uri: Uri,
    onDeleteClick: () -> Unit,
) {
    // Clipping the Box rounds the cropped image's corners to match the placeholder tiles.
    Box(
        modifier = modifier.clip(shape = RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The same empty-photo drawable is used while loading, on a load error and for a null
        // model. `Crop` fills the square tile, which may cut off the image's edges.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.img_profile_empty_photo),
            error = painterResource(R.drawable.img_profile_empty_photo),
            fallback = painterResource(R.drawable.img_profile_empty_photo),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // Only the icon itself is clickable, so taps elsewhere on the tile do nothing.
        Image(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(10.dp)
                .clickable(onClick = { onDeleteClick() })
                .testTag("PetCreateOrEditForm_deletePhoto"),
            painter = painterResource(R.drawable.ic_photo_delete),
        )
    }
}
