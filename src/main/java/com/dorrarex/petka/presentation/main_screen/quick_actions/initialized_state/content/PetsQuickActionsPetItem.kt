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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.CreatedPetData
import app.core.SoundData
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingView
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingViewType
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * One pet avatar in the row, tagged with the pet id; a click reports this pet's data. The selected
 * pet is outlined by its sound ring (SoundPlayingView), which plays while its tag sounds.
 */
@Composable
internal fun PetItem(
    petData: CreatedPetData,
    soundData: SoundData,
    isActive: Boolean,
    isOneSoundOptionOnly: Boolean,
    onClick: (CreatedPetData) -> Unit,
    isSwitchingEnabled: Boolean = true,
) {
    Box {
        SoundPlayingView(
            avatarUri = petData.avatar?.uri,
            soundData = soundData,
            isLost = petData.isLost,
            soundPlayingViewType = SoundPlayingViewType.SMALL,
            isSelected = isActive,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(enabled = isSwitchingEnabled) { onClick(petData) }
                .testTag(petData.id)
                // The avatar is named by its pet (what a screen reader says, what the start's runner taps).
                .semantics { contentDescription = petData.name },
        )
        // Dims unselected pets while switching is disabled
        if (!isSwitchingEnabled && !isActive) {
            Box(Modifier.matchParentSize().clip(CircleShape).alpha(0.6f).background(UiKitTheme.colors.scrim))
        }
    }
}
