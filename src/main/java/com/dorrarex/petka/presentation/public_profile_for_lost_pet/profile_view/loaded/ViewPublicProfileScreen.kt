/*
 * Renders a lost pet's card as one vertically scrolling column, driven entirely by the pet record
 * and callbacks from the caller. The only local state is which explanation sheet is open. Each of
 * the three info taps first calls the caller's callback and then sets that state. A non-null state
 * composes the explanation dialog after the column, and dismissing the dialog sets the state back
 * to null, which removes it.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.LostPetData
import app.core.UriImage
import app.core.photoFrame
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * A lost pet's card: the pet's photo, the lost badge, name and breed, what the owner wrote about the pet (character,
 * reward, special marks, chip; the last three explained on a tap of their info icon), then the
 * owner's contacts.
 */
@Composable
internal fun ViewPublicProfileScreen(
    lostPetData: LostPetData,
    breedName: String?,
    onBackButtonClick: () -> Unit,
    onRewardInfoTap: () -> Unit,
    onTattooInfoTap: () -> Unit,
    onMicrochipInfoTap: () -> Unit,
    tagOwnerContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Every field below reads from this one pet record; only the breed name comes from a separate
    // parameter.
    val pet = lostPetData.petData
    // Null means no sheet is shown. Because this uses remember rather than rememberSaveable, an
    // open sheet is not restored when the composition is recreated.
    var explanation by remember { mutableStateOf<PetDescriptionExplanationType?>(null) }
    // Scrolling comes before the paddings in the chain, so the insets scroll with the content
    // instead of staying fixed on screen.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .navigationBarPadding()
            .padding(24.dp),
    ) {
        BackButton(onClick = onBackButtonClick)
        Spacer(Modifier.height(8.dp))
        // The pet's photo as the servers keep it for whoever found the pet.
        UriImage(
            uri = pet.avatar?.getBigPhotoUri(),
            modifier = Modifier.size(96.dp).photoFrame(),
            placeholder = painterResource(R.drawable.img_profile_empty_photo),
            error = painterResource(R.drawable.img_profile_empty_photo),
            fallback = painterResource(R.drawable.img_profile_empty_photo),
            contentDescription = null,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.public_profile_for_lost_pet_lost_badge_text),
            modifier = Modifier
                .background(UiKitTheme.colors.danger, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = UiKitTheme.colors.onStaticWhite,
            style = UiKitTheme.typography.captionSemiBold,
        )
        // The name has no null or blank check; it is always drawn, even when empty.
        Text(text = pet.name, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.headLineL)
        (breedName ?: pet.customKind)?.let {
            // Runs only when breedName, or failing it pet.customKind, is non-null. With breedName
            // null and customKind "Ferret", the line shows "Ferret"; with both null, no line is
            // drawn.
            Text(text = it, color = UiKitTheme.colors.textSecondary, style = UiKitTheme.typography.bodyMRegular)
        }
        // Traits get no info handler, so the label is neither clickable nor given an icon.
        PetDescriptionField(R.string.pet_form_traits_label, pet.traits, null)
        // The caller's callback runs before the state changes that open the sheet; the mark and
        // chip fields below follow the same order.
        PetDescriptionField(R.string.pet_form_award_notice_label, pet.awardNotice) {
            onRewardInfoTap()
            // Setting the state is enough to show the dialog, because its composition below
            // depends only on this value.
            explanation = PetDescriptionExplanationType.AwardNotice
        }
        PetDescriptionField(R.string.pet_form_mark_label, pet.mark) {
            onTattooInfoTap()
            explanation = PetDescriptionExplanationType.Mark
        }
        PetDescriptionField(R.string.pet_form_chip_label, pet.chip) {
            onMicrochipInfoTap()
            explanation = PetDescriptionExplanationType.Chip
        }
        // The owner's contacts section and its 24 dp gap appear only when the caller passes
        // content.
        if (tagOwnerContent != null) {
            Spacer(Modifier.height(24.dp))
            tagOwnerContent()
        }
    }
    // This sits outside the Column, so the sheet is not part of the scrolled content. onDismiss
    // clears the state, which drops the dialog from composition.
    explanation?.let { type ->
        PetDescriptionExplanationDialog(
            explanationType = type,
            sheetState = rememberPetKaBottomSheetState(),
            onDismiss = { explanation = null },
        )
    }
}

/** One thing the owner wrote about the pet, under its label; nothing when it was left empty. */
@Composable
private fun PetDescriptionField(label: Int, value: String?, onInfoClick: (() -> Unit)?) {
    // Null, empty and whitespace-only values return before the spacer, so an empty field leaves no
    // gap either.
    if (value.isNullOrBlank()) return
    Spacer(Modifier.height(16.dp))
    // The label and its info icon explain the field on a tap.
    Row(
        modifier = if (onInfoClick != null) Modifier.clickable(onClick = onInfoClick) else Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clickable modifier is on the Row, so the label and the icon form one tap target.
        Text(text = stringResource(label), color = UiKitTheme.colors.textSecondary, style = UiKitTheme.typography.footNoteRegular)
        if (onInfoClick != null) {
            // The icon is drawn only when a handler exists, so it never appears on a row that
            // cannot be tapped.
            Image(painter = painterResource(R.drawable.icv_info), modifier = Modifier.padding(start = 4.dp).size(16.dp))
        }
    }
    // After the early return, the isNullOrBlank contract lets value be used here as a non-null
    // String.
    Text(text = value, color = UiKitTheme.colors.textPrimary, style = UiKitTheme.typography.bodyLRegular)
}
