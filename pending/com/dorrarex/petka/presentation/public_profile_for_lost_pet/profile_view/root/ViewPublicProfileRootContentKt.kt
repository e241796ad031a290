package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.core.ProfileChildSlot
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState

// Number of currently shown screens that forbid dismissing the bottom sheet.
internal val LocalIsDismissible = staticCompositionLocalOf { mutableIntStateOf(0) }

/**
 * Children block dismissal through LocalIsDismissible. The sheet is dismissible only while the
 * counter is zero.
 */
@Composable
internal fun ViewPublicProfileRootContent(
    onDismissRequest: () -> Unit,
    childSlot: ProfileChildSlot,
    sheetState: PetKaBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // remember keeps one counter across recompositions. It is a count because several screens may
    // block at once: two blockers give 2, one leaving gives 1, so the sheet stays locked.
    val isDismissible = remember { mutableIntStateOf(0) }
    CompositionLocalProvider(
        LocalIsDismissible provides isDismissible,
    ) {
        // With no active child, nothing is rendered.
        childSlot.activeChild?.component?.render(
            modifier = modifier,
            sheetState = sheetState,
            onDismissRequest = onDismissRequest,
            isDismissible = isDismissible.intValue == 0,
        )
    }
}

@Composable
internal fun prohibitBottomSheetDismissingOnCurrentScreen() {
    val isDismissible = LocalIsDismissible.current
    // Keyed on Unit, this runs once per entry into composition, so each increment has exactly one
    // matching decrement on dispose.
    DisposableEffect(Unit) {
        isDismissible.intValue++
        onDispose {
            isDismissible.intValue--
        }
    }
}
