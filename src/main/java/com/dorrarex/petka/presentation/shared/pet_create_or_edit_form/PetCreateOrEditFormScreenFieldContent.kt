/*
 * Draws a single row of the pet create-or-edit form, chosen by the field argument. The caller
 * supplies the row's list index, the LazyListState, a coroutine scope, and the current value and
 * change callback for every field. No state is held here: widgets show the passed values and
 * report edits only through the callbacks. Most input rows attach autoScrollOnFocus with the same
 * index, so giving one of them focus launches animateScrollToItem(index) in the given scope. The
 * avatar and additional-photos rows do not attach it.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.core.Breed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.PetAdditionalPhoto
import app.core.PetCreateOrEditFormScreenField
import app.core.ResourceSource
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.components.text_fields.KasperskyOutlinedMultilineTextField
import com.dorrarex.petka.presentation.components.text_fields.KasperskyOutlinedTextField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetAdditionalPhotosField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetBreedField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetGenderField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetKindField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetPhotoField
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Renders one row of the pet form. The field argument picks the branch, and every value and
 * callback comes from the form's arguments.
 */
@Composable
internal fun PetCreateOrEditFormScreenFieldContent(
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    name: String,
    onChangePetName: (name: String) -> Unit,
    kind: PetKind?,
    onChangePetKind: (kind: PetKind) -> Unit,
    customKind: String,
    onChangePetCustomKind: (customKind: String) -> Unit,
    breeds: List<Breed>,
    breed: Pair<Int, String>?,
    onChangePetBreed: (breed: Pair<Int, String>?) -> Unit,
    gender: PetGender?,
    onChangePetGender: (gender: PetGender) -> Unit,
    mark: String,
    onChangePetMark: (mark: String) -> Unit,
    chip: String,
    onChangePetChip: (chip: String) -> Unit,
    onAddPhotos: (uris: List<Uri>) -> Unit,
    onDeletePhoto: (photo: PetAdditionalPhoto) -> Unit,
    additionalPhotos: List<PetAdditionalPhoto>,
    avatar: ResourceSource?,
    onAvatarTakenPhoto: (uri: Uri) -> Unit,
    onAvatarPickedPhoto: (uri: Uri) -> Unit,
    onAvatarDeletedPhoto: () -> Unit,
    isAvatarChanged: Boolean,
    awardNotice: String,
    onChangeAwardNotice: (notice: String) -> Unit,
    traits: String,
    onChangePetTraits: (traits: String) -> Unit,
    index: Int,
    field: PetCreateOrEditFormScreenField,
    contentPadding: PaddingValues,
) {
    // Every branch starts a fresh chain from the bare Modifier, so padding set in one branch never
    // carries into another. fieldModifier applies top padding before the horizontal padding. For
    // example, fieldModifier(12, tag) yields 12 dp above, 24 dp on each side, full width, then
    // focus scrolling and the tag.
    val modifier = Modifier
    // Each field chain ends with a distinct "PetCreateOrEditForm_" tag. It is applied after
    // autoScrollOnFocus, so that call sees the padded, full-width modifier.
    fun fieldModifier(top: Int, tag: String) = modifier
        .padding(top = top.dp)
        .padding(horizontal = 24.dp)
        .fillMaxWidth()
        .autoScrollOnFocus(lazyListState, index, coroutineScope)
        .testTag(tag)
    // Exactly one branch runs per call, and a field value matching none of them emits nothing. The
    // avatar and name rows use a 24 dp top gap. The kind, custom kind, breed, gender, mark and
    // chip rows use 12 dp.
    if (field == PetCreateOrEditFormScreenField.AvatarField) {
        // Unlike fieldModifier, this chain fills the width before padding and adds neither a test
        // tag nor autoScrollOnFocus. The photo picker is centred inside the box.
        Box(modifier.fillMaxWidth().padding(top = 24.dp).padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
            // createMode is true only when the avatar exists, has a non-null uri and
            // isAvatarChanged is set. For example, a null avatar gives imageUri null and
            // createMode false, and an unchanged avatar with a uri also gives false.
            PetPhotoField(
                imageUri = avatar?.uri,
                onTakenPhoto = onAvatarTakenPhoto,
                onPickedPhoto = onAvatarPickedPhoto,
                onDeletePhoto = onAvatarDeletedPhoto,
                createMode = avatar?.uri != null && isAvatarChanged,
            )
        }
    } else if (field == PetCreateOrEditFormScreenField.NameField) {
        // Only the name field passes keyboard options. The other single-line fields leave the
        // default in that position.
        KasperskyOutlinedTextField(
            modifier = fieldModifier(24, "PetCreateOrEditForm_petNameField"),
            value = name,
            onValueChange = onChangePetName,
            labelText = stringResource(R.string.pet_form_name_label),
            expandedLabel = stringResource(R.string.pet_form_name_label_expanded),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLength = 200,
        )
    } else if (field == PetCreateOrEditFormScreenField.KindField) {
        // kind may be null here, but the callback only ever takes a non-null PetKind, so a
        // selection can replace a missing kind but not clear it.
        PetKindField(
            modifier = fieldModifier(12, "PetCreateOrEditForm_petKindField"),
            kind = kind,
            onChangeValue = onChangePetKind,
        )
    } else if (field == PetCreateOrEditFormScreenField.CustomKindField) {
        // Same layout and 200-character limit as the name row, but the keyboard options are left
        // at their default and the top gap is 12 dp.
        KasperskyOutlinedTextField(
            modifier = fieldModifier(12, "PetCreateOrEditForm_petCustomKindField"),
            value = customKind,
            onValueChange = onChangePetCustomKind,
            labelText = stringResource(R.string.pet_form_custom_kind_label),
            expandedLabel = stringResource(R.string.pet_form_custom_kind_label_expanded),
            maxLength = 200,
        )
    } else if (field is PetCreateOrEditFormScreenField.BreedField) {
        // BreedField is matched with "is" because it carries isEnabled, which goes to
        // PetBreedField. Every other field is compared with ==.
        // A null breed is passed through unchanged, and PetBreedField may report null back
        // through onChangePetBreed.
        PetBreedField(
            breeds,
            breed,
            onChangePetBreed,
            field.isEnabled,
            200,
            fieldModifier(12, "PetCreateOrEditForm_petBreedField"),
        )
    } else if (field == PetCreateOrEditFormScreenField.GenderField) {
        // gender may be null here, while onChangePetGender accepts only a non-null PetGender, as
        // with the kind row.
        PetGenderField(
            gender,
            onChangePetGender,
            fieldModifier(12, "PetCreateOrEditForm_petGenderField"),
        )
    } else if (field == PetCreateOrEditFormScreenField.MarkField) {
        // The mark and chip rows differ only in value, callback, label strings and tag. Both keep
        // the 200-character limit.
        KasperskyOutlinedTextField(
            modifier = fieldModifier(12, "PetCreateOrEditForm_petMarkField"),
            value = mark,
            onValueChange = onChangePetMark,
            labelText = stringResource(R.string.pet_form_mark_label),
            expandedLabel = stringResource(R.string.pet_form_mark_label_expanded),
            maxLength = 200,
        )
    } else if (field == PetCreateOrEditFormScreenField.ChipField) {
        // Like the mark row: a single-line field with the 12 dp gap, 24 dp sides and a
        // 200-character limit.
        KasperskyOutlinedTextField(
            modifier = fieldModifier(12, "PetCreateOrEditForm_petChipField"),
            value = chip,
            onValueChange = onChangePetChip,
            labelText = stringResource(R.string.pet_form_chip_label),
            expandedLabel = stringResource(R.string.pet_form_chip_label_expanded),
            maxLength = 200,
        )
    } else if (field == PetCreateOrEditFormScreenField.AwardNotice) {
        // Here the horizontal padding is on the column only. The 12 dp top padding sits on the
        // inner text field, not on the column as in the traits branch.
        Column(modifier.padding(horizontal = 24.dp)) {
            // The modifier is built inline instead of with fieldModifier, because the side padding
            // already comes from the column. A second 24 dp here would double the indent.
            KasperskyOutlinedTextField(
                modifier = modifier.padding(top = 12.dp).fillMaxWidth()
                    .autoScrollOnFocus(lazyListState, index, coroutineScope)
                    .testTag("PetCreateOrEditForm_petAwardNoticeField"),
                value = awardNotice,
                onValueChange = onChangeAwardNotice,
                labelText = stringResource(R.string.pet_form_award_notice_label),
                expandedLabel = stringResource(R.string.pet_form_award_notice_label_expanded),
                maxLength = 200,
            )
            // The caption sits 12 dp below the field in the secondary text colour. It has no tag
            // and no focus scrolling.
            Text(
                text = stringResource(R.string.pet_form_award_notice_description),
                modifier = modifier.padding(top = 12.dp),
                color = UiKitTheme.colors.textSecondary,
                style = UiKitTheme.typography.captionRegular,
            )
        }
    } else if (field == PetCreateOrEditFormScreenField.TraitsField) {
        // For traits, the 12 dp top padding is on the column itself, so the multiline field inside
        // gets only full width and autoScrollOnFocus.
        Column(modifier.padding(top = 12.dp).padding(horizontal = 24.dp)) {
            // This is the only multiline row. It allows 250 characters instead of 200, shows at
            // least 3 lines and passes no expanded label.
            KasperskyOutlinedMultilineTextField(
                modifier = modifier.fillMaxWidth()
                    .autoScrollOnFocus(lazyListState, index, coroutineScope)
                    .testTag("PetCreateOrEditForm_petTraitsField"),
                value = traits,
                onValueChange = onChangePetTraits,
                labelText = stringResource(R.string.pet_form_traits_label),
                maxLength = 250,
                minLines = 3,
            )
            // Styled like the award caption, with a 12 dp gap under the multiline field and the
            // secondary colour.
            Text(
                text = stringResource(R.string.pet_form_traits_description),
                modifier = modifier.padding(top = 12.dp),
                color = UiKitTheme.colors.textSecondary,
                style = UiKitTheme.typography.captionRegular,
            )
        }
    } else if (field == PetCreateOrEditFormScreenField.AdditionalPhotos) {
        // This is the only branch that reads contentPadding. Its bottom gap follows
        // calculateBottomPadding instead of the fixed 24 dp used on the other sides.
        PetAdditionalPhotosField(
            modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = contentPadding.calculateBottomPadding()),
            onAddPhotos,
            onDeletePhoto,
            additionalPhotos,
            5,
        )
    }
}

/** Scrolls the form to the [index] row once the field gets the focus (the keyboard may hide it). */
private fun Modifier.autoScrollOnFocus(lazyListState: LazyListState, index: Int, coroutineScope: CoroutineScope): Modifier =
    onFocusChanged { if (it.isFocused) coroutineScope.launch { lazyListState.animateScrollToItem(index) } }
