/*
 * Draws the read-only pet profile: a toolbar with a back button and an options menu, a centred
 * header with the pet's name and optional breed, and a card with the pet's optional details. All
 * data comes in as parameters and every click goes out through callbacks, so the screen holds no
 * state of its own. The sound data passed in decides whether the tag disconnection entry appears
 * in the menu. Test tags on the root and on each value let UI tests find them.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import com.dorrarex.petka.presentation.components.drop_down.EditOptionsDropdownMenu
import com.dorrarex.petka.presentation.components.drop_down.EditOptionsMenuItem
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.CreatedPetData
import app.core.SoundData

/**
 * Places the parts in ScrollableScaffold: the toolbar as top bar, the header as content header,
 * and the description card as body.
 */
@Composable
fun ViewProfileScreen(
    pet: CreatedPetData,
    soundData: SoundData,
    breedName: String?,
    onDropDownMenuItemClicked: (ProfileDropDownMenuItem) -> Unit,
    onBackButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Compared with the SoundDataUnavailable object using equals; any other sound data keeps the
    // disconnect entry in the menu.
    val showUnlinkButton = soundData != SoundDataUnavailable

    // The body receives the scaffold's content padding and adds a further 16dp on each side on top
    // of it.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier
            .fillMaxWidth()
            .testTag("ViewProfile"),
        topBar = {
            ViewProfileToolbar(
                onBackButtonClick = onBackButtonClick,
                onDropDownMenuItemClicked = onDropDownMenuItemClicked,
                showUnlinkButton = showUnlinkButton,
            )
        },
        contentHeader = {
            PetHeader(
                pet = pet,
                soundData = soundData,
                breedName = breedName,
            )
        },
    ) { contentPadding ->
        PetDescription(
            pet = pet,
            modifier = Modifier.padding(contentPadding).padding(16.dp),
        )
    }
}

/**
 * Shows a card with one row for each present field among mark, chip and award notice, followed by
 * the traits block.
 */
@Composable
fun PetDescription(
    pet: CreatedPetData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = UiKitTheme.colors.cardBackground)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each optional field is shown only when it is non-null, so an empty string still gets a
        // row. For example, a null mark with a chip set shows just the chip row.
        pet.mark?.also { PetDescriptionRow(
            title = stringResource(R.string.pet_profile_mark),
            description = it,
            descriptionTestTag = "ViewProfile_petMark",
        ) }
        pet.chip?.also { PetDescriptionRow(
            title = stringResource(R.string.pet_profile_chip),
            description = it,
            descriptionTestTag = "ViewProfile_petChip",
        ) }
        pet.awardNotice?.also { PetDescriptionRow(
            title = stringResource(R.string.pet_profile_award),
            description = it,
            descriptionTestTag = "ViewProfile_petAwardNotice",
        ) }
        // Traits are stacked as title, a 4dp gap, then the text, with no line limit, unlike the
        // rows above, which cut the value after two lines.
        pet.traits?.also {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.pet_profile_traits),
                    style = UiKitTheme.typography.bodyLSemiBold,
                    color = UiKitTheme.colors.textPrimary,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
                Text(
                    text = it,
                    style = UiKitTheme.typography.bodyMRegular,
                    color = UiKitTheme.colors.textSecondary,
                    modifier = Modifier.testTag("ViewProfile_petTraitsField")
                )
            }
        }
    }
}

@Composable
fun PetDescriptionRow(
    title: String,
    description: String,
    descriptionTestTag: String,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            style = UiKitTheme.typography.bodyLSemiBold,
            color = UiKitTheme.colors.textPrimary,
        )
        // Because it comes after the title, fillMaxWidth takes only the width the title leaves;
        // the text is right-aligned and ellipsized after two lines.
        Text(
            text = description,
            style = UiKitTheme.typography.bodyMRegular,
            color = UiKitTheme.colors.textSecondary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.fillMaxWidth().testTag(descriptionTestTag)
        )
    }
}

/** The toolbar: back, and the menu (edit, delete, and disconnect the tag while the pet has one). */
@Composable
fun ViewProfileToolbar(
    onBackButtonClick: () -> Unit,
    onDropDownMenuItemClicked: (ProfileDropDownMenuItem) -> Unit,
    showUnlinkButton: Boolean,
) {
    // systemBarsPadding keeps the buttons clear of the system bars, and SpaceBetween puts the back
    // button at the start and the menu at the end.
    Row(
        modifier = Modifier.fillMaxWidth().systemBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        BackButton(onClick = onBackButtonClick)
        // Each menu item carries its ProfileDropDownMenuItem as value, and onClick hands that
        // value back unchanged. The filter keeps every entry when showUnlinkButton is true; when
        // it is false it drops only DISCONNECT_THE_TAG and keeps the rest in declaration order.
        EditOptionsDropdownMenu(
            onClick = { onDropDownMenuItemClicked(it.value) },
            menu = ProfileDropDownMenuItem.entries
                .filter { showUnlinkButton || it != ProfileDropDownMenuItem.DISCONNECT_THE_TAG }
                .map { EditOptionsMenuItem(it.labelId, it) },
            iconId = R.drawable.icv_kebab_menu_vertical,
        )
    }
}

/** The header: the pet's name and its breed. */
@Composable
fun PetHeader(
    pet: CreatedPetData,
    soundData: SoundData,
    breedName: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 72.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PetName(pet = pet)
        // The breed line is left out while breedName is null. This includes the time before the
        // breed flow emits, because the caller collects it with null as the initial value.
        breedName?.let {
            Text(it, style = UiKitTheme.typography.bodyMRegular, color = UiKitTheme.colors.textSecondary, modifier = Modifier.testTag("ViewProfile_petBreed"))
        }
    }
}

/**
 * Shows the name in headline style, cut with an ellipsis after two lines.
 */
@Composable
fun PetName(pet: CreatedPetData) {
    Text(
        text = pet.name,
        style = UiKitTheme.typography.headLineM,
        color = UiKitTheme.colors.textPrimary,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.testTag("ViewProfile_petName"),
    )
}
