/*
 * When shouldDismiss turns true, this hides the bottom sheet and then closes the screen through
 * the owner's navigator.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the bottom sheet once dismissing is requested and closes the screen afterwards.
 */
@Composable
internal fun RenderDismissEffect(
    owner: ViewPublicProfileRootComponentScreen,
    state: PetKaBottomSheetState,
    scope: CoroutineScope,
    shouldDismiss: State<Boolean>
) {
    // The hide runs in the caller's scope, so it is not tied to the effect. invokeOnCompletion
    // closes the navigator after hide finishes, even if the job is cancelled.
    fun dismissBottomSheet() {
        scope.launch {
            state.hide()
        }.invokeOnCompletion {
            owner.navigator.close()
        }
    }

    // The effect is keyed on the flag, so it restarts on each change and acts only on true.
    LaunchedEffect(shouldDismiss.value) {
        if (shouldDismiss.value) {
            dismissBottomSheet()
        }
    }
}
