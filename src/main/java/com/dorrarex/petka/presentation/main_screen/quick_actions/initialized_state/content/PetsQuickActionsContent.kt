/*
 * Draws the main screen's quick-actions panel in one of two states: an empty state that invites
 * the user to add a first pet, or a filled state with a horizontal pet strip and actions for the
 * selected pet. In the filled state, the pets list supplies everything shown. The entry marked as
 * selected sets the name, the location line and the button row. Each click callback is handed on
 * to the caller untouched. Neither composable keeps state, so selection and tag status come only
 * from the arguments.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.main_screen.atoms.AddNewPetButton
import com.dorrarex.petka.presentation.main_screen.atoms.SearchTagButtonSmall
import com.dorrarex.petka.presentation.main_screen.atoms.sound_button.SoundButton
import com.dorrarex.petka.presentation.main_screen.atoms.sound_button.SoundButtonType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

import app.core.CreatedPetData
import app.core.KtagGeoDescription
import com.dorrarex.petka.presentation.main_screen.atoms.GeoDescription
import app.core.PetWithSoundData
import app.core.SoundDataEmpty

/**
 * Shown when there are no pets: a centred add button above a heading and a short description, with
 * onAddNewPetClick as its only action.
 */
@Composable
internal fun PetsQuickActionsEmptyScreen(
    onAddNewPetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AddNewPetButton(
            modifier = Modifier.testTag("MainScreen_addPetButton"),
            onClick = onAddNewPetClick,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = R.string.main_screen_add_your_pet),
            style = UiKitTheme.typography.headLineS,
            color = UiKitTheme.colors.textPrimary,
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = stringResource(id = R.string.main_screen_add_your_pet_description),
            color = UiKitTheme.colors.textSecondary,
            style = UiKitTheme.typography.bodyMRegular,
        )
    }
}

@Composable
internal fun PetsQuickActionsInitializedNotEmptyScreen(
    pets: List<PetWithSoundData>,
    geoDescription: KtagGeoDescription?,
    onPetClick: (CreatedPetData) -> Unit,
    onAddNewPetClick: () -> Unit,
    onSoundButtonClick: () -> Unit,
    onOpenProfileClick: () -> Unit,
    onSearchTag: () -> Unit,
    onConnectTag: (CreatedPetData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // True only when no pet can play its sound and none has SoundDataEmpty. For example, two pets
    // where one has canPlay true make any return true, so the flag is false. The same value goes
    // to every PetItem.
    val isOneSoundOptionOnly = !pets.any { pet ->
        pet.soundData.canPlay || pet.soundData is SoundDataEmpty
    }
    Column(modifier = modifier) {
        // first throws NoSuchElementException when no pet is selected, including when the list is
        // empty, so the caller must mark at least one pet. If several are marked, the earliest in
        // the list wins.
        val selectedPet = pets.first { it.isSelected }

        // Pet items come first and the add-pet button is appended after them, so it always ends
        // the strip however many pets there are.
        LazyRow(
            modifier = Modifier.testTag("MainScreen_petList"),
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items = pets) { petWithSoundData ->
                PetItem(
                    petData = petWithSoundData.petData,
                    soundData = petWithSoundData.soundData,
                    isActive = petWithSoundData.isSelected,
                    isOneSoundOptionOnly = isOneSoundOptionOnly,
                    onClick = onPetClick,
                )
            }
            item {
                PetsQuickActionsAddNewPetButton(
                    onAddNewPetClick = onAddNewPetClick,
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            // A long name is cut to one line with an ellipsis, so the rows below keep their place.
            Text(
                modifier = Modifier.testTag("MainScreen_petName"),
                text = selectedPet.petData.name,
                style = UiKitTheme.typography.headLineS,
                color = UiKitTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The selected tag's place; a pet without a tag has no line.
            if (geoDescription != null && selectedPet.petData.kTagId != null) {
                GeoDescription(
                    geoDescription,
                    modifier = Modifier.testTag("MainScreen_locationDate"),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A non-null kTagId counts as a connected tag. This flag picks the whole row
                // layout: search and sound buttons when connected, the connect-tag button alone
                // otherwise.
                val isAdded = selectedPet.petData.kTagId != null
                if (isAdded) {
                    SearchTagButtonSmall(
                        onClick = onSearchTag,
                    )
                }
                // Weight 1f makes the sound button take the width left over beside the search and
                // profile buttons. The connect button repeats the weight, and only one of the two
                // is ever composed, so they never share the space.
                val soundButtonMod = Modifier.weight(weight = 1f, fill = true).testTag("MainScreen_soundButton")
                when (isAdded) {
                    true -> SoundButton(
                        data = selectedPet.soundData,
                        onClick = onSoundButtonClick,
                        soundButtonType = SoundButtonType.Small,
                        modifier = soundButtonMod,
                    )

                    // Clicking passes the selected pet's data, so the caller knows which pet the
                    // tag is to be connected to.
                    false -> Button(
                        modifier = Modifier.weight(weight = 1f, fill = true).testTag("MainScreen_connectTagButton"),
                        shape = RoundedCornerShape(size = 12.dp),
                        contentPadding = PaddingValues(all = 16.dp),
                        onClick = { onConnectTag(selectedPet.petData) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = UiKitTheme.colors.primary,
                        ),
                    ) {
                        Text(
                            text = stringResource(R.string.main_screen_connect_ktag_button_text),
                            color = UiKitTheme.colors.onPrimary,
                            style = UiKitTheme.typography.bodyMSemiBold,
                        )
                    }
                }
                // The profile button is always shown last in the row. Setting defaultMinSize to
                // 1dp drops Material's default minimum button size, so the button shrinks to the
                // icon plus 14dp padding on a transparent background.
                Button(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        .testTag("MainScreen_openMiniProfileButton"),
                    shape = RoundedCornerShape(size = 12.dp),
                    contentPadding = PaddingValues(all = 14.dp),
                    onClick = { onOpenProfileClick() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = UiKitTheme.colors.iconPrimary,
                    ),
                ) {
                    Image(
                        painter = painterResource(R.drawable.icv_mini_profile),
                        contentDescription = stringResource(R.string.main_screen_open_mini_profile),
                    )
                }
            }
        }
    }
}
