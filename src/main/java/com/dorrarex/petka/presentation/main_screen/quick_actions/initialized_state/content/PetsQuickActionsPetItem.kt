package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.CreatedPetData
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * One pet avatar in the row, tagged with the pet id; a click reports this pet's data. The selected
 * pet is outlined. The avatar's photo and its sound ring (SoundPlayingView) wait in pending/ with
 * the tags' sound states; the empty-photo picture stands in the avatar.
 */
@Composable
internal fun PetItem(
    petData: CreatedPetData,
    isActive: Boolean,
    isOneSoundOptionOnly: Boolean,
    onClick: (CreatedPetData) -> Unit,
    isSwitchingEnabled: Boolean = true,
) {
    Box {
        val outline = if (isActive) Modifier.border(2.dp, UiKitTheme.colors.primary, CircleShape) else Modifier
        Box(
            Modifier
                .size(64.dp)
                .then(outline)
                .padding(if (isActive) 4.dp else 2.dp)
                .clip(CircleShape)
                .clickable(enabled = isSwitchingEnabled) { onClick(petData) }
                .testTag(petData.id),
        ) {
            Image(painter = painterResource(R.drawable.img_profile_empty_photo), contentDescription = petData.name)
        }
        // Dims unselected pets while switching is disabled
        if (!isSwitchingEnabled && !isActive) {
            Box(Modifier.matchParentSize().clip(CircleShape).alpha(0.6f).background(UiKitTheme.colors.scrim))
        }
    }
}
