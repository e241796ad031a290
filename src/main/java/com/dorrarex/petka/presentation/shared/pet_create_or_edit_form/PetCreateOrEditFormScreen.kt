/*
 * Lays out the pet form as a lazy list inside a scaffold whose disappearing toolbar fades as the
 * list scrolls. All field values and change callbacks belong to the caller. This function only
 * decides which rows exist, in what order, and forwards everything to each row. The row list is
 * rebuilt from kind on every recomposition, so changing kind swaps the custom kind row and the
 * breed row in place.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.core.Breed
import app.core.PetAdditionalPhoto
import app.core.PetCreateOrEditFormScreenField
import app.core.ResourceSource
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold

/**
 * The pet form shared by pet creation and profile editing (in no file of the first commit; written
 * from its callers: the restart lambda PetCreateOrEditFormScreenContent, the preview lambda 5 and
 * the rows of PetCreateOrEditFormScreenFieldContent). The rows scroll under the caller's toolbars;
 * the custom kind shows only for another kind, and the breed waits for a kind.
 */
@Composable
internal fun PetCreateOrEditFormScreen(
    avatar: ResourceSource?,
    isAvatarChanged: Boolean,
    kind: PetKind?,
    onAvatarTakenPhoto: (uri: Uri) -> Unit,
    onAvatarPickedPhoto: (uri: Uri) -> Unit,
    onAvatarDeletedPhoto: () -> Unit,
    name: String,
    onChangePetName: (name: String) -> Unit,
    onChangePetKind: (kind: PetKind) -> Unit,
    customKind: String,
    onChangePetCustomKind: (customKind: String) -> Unit,
    breed: Pair<Int, String>?,
    breeds: List<Breed>,
    onChangePetBreed: (breed: Pair<Int, String>?) -> Unit,
    gender: PetGender?,
    onChangePetGender: (gender: PetGender) -> Unit,
    mark: String,
    onChangePetMark: (mark: String) -> Unit,
    chip: String,
    onChangePetChip: (chip: String) -> Unit,
    awardNotice: String,
    onChangeAwardNotice: (notice: String) -> Unit,
    traits: String,
    onChangePetTraits: (traits: String) -> Unit,
    onAddPhotos: (uris: List<Uri>) -> Unit,
    onDeletePhoto: (photo: PetAdditionalPhoto) -> Unit,
    additionalPhotos: List<PetAdditionalPhoto>,
    modifier: Modifier = Modifier,
    containerColor: Color,
    disappearingToolbarContent: @Composable () -> Unit = {},
    contentHeader: @Composable (PaddingValues) -> Unit = {},
    staticToolbarContent: @Composable () -> Unit = {},
    bottomBar: @Composable (canBringBelowKeyboard: Boolean) -> Unit = {},
) {
    // The scaffold uses this one list state to fade the toolbar, and each row also receives it, so
    // both react to the same scroll position.
    val lazyListState = rememberLazyListState()
    // This scope is tied to this composition and handed to every row; work launched in it is
    // cancelled when the form leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The list is built anew on each recomposition, and the order of the adds is the order on
    // screen.
    val fields = buildList {
        add(PetCreateOrEditFormScreenField.AvatarField)
        add(PetCreateOrEditFormScreenField.NameField)
        add(PetCreateOrEditFormScreenField.KindField)
        // Exactly one of custom kind or breed is present. With kind Other the row is
        // CustomKindField. With kind null it is BreedField(isEnabled = false), and with any other
        // kind it is BreedField(isEnabled = true).
        if (kind == PetKind.Other) add(PetCreateOrEditFormScreenField.CustomKindField)
        else add(PetCreateOrEditFormScreenField.BreedField(isEnabled = kind != null))
        // Every row from here on appears for any kind, so the list always holds ten rows.
        add(PetCreateOrEditFormScreenField.GenderField)
        add(PetCreateOrEditFormScreenField.MarkField)
        add(PetCreateOrEditFormScreenField.ChipField)
        add(PetCreateOrEditFormScreenField.AwardNotice)
        add(PetCreateOrEditFormScreenField.TraitsField)
        // The additional photos row is always last, after the free-text fields.
        add(PetCreateOrEditFormScreenField.AdditionalPhotos)
    }
    // The header scrolls away with the rows; the toolbar (the same title) fades in as it goes.
    ScrollableScaffold(
        modifier = modifier,
        lazyListState = lazyListState,
        topBar = { alpha -> Box(Modifier.graphicsLayer { this.alpha = alpha }) { disappearingToolbarContent() } },
        staticToolbarContent = staticToolbarContent,
        bottomBar = bottomBar,
        containerColor = containerColor,
    ) { contentPadding ->
        LazyColumn(Modifier.fillMaxSize().padding(bottom = contentPadding.calculateBottomPadding()), state = lazyListState) {
            // The header is the first list item and the only item given the scaffold's padding.
            // The list itself takes only the bottom part of that padding.
            item { contentHeader(contentPadding) }
            // Rows get index + 1 because the header is item 0. NameField, at fields index 1,
            // receives 2, which matches its position in the LazyColumn. Rows get empty padding
            // because the header and the list already used the scaffold's padding.
            itemsIndexed(fields) { index, field ->
                PetCreateOrEditFormScreenFieldContent(
                    lazyListState, coroutineScope, name, onChangePetName, kind, onChangePetKind, customKind,
                    onChangePetCustomKind, breeds, breed, onChangePetBreed, gender, onChangePetGender, mark,
                    onChangePetMark, chip, onChangePetChip, onAddPhotos, onDeletePhoto, additionalPhotos, avatar,
                    onAvatarTakenPhoto, onAvatarPickedPhoto, onAvatarDeletedPhoto, isAvatarChanged, awardNotice,
                    onChangeAwardNotice, traits, onChangePetTraits, index + 1, field, PaddingValues(),
                )
            }
        }
    }
}
