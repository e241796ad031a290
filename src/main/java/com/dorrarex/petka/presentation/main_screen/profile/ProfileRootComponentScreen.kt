package com.dorrarex.petka.presentation.main_screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.MiniProfileScreenParams
import app.core.NavigatorContextDelegate
import app.core.ProfileRootNavigationHost
import app.core.SelectedPetInteractor
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Bottom sheet root component implementation.
 *
 * @param selectedPetInteractor A interactor that handles selected pet.
 */
internal class ProfileRootComponentScreen(
    selectedPetInteractor: SelectedPetInteractor,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    private val selectedPet = selectedPetInteractor.selectedPet

    /** The pet the sheet opened with. */
    private val petId = selectedPet.value?.id

    /**
     * Each config builds its child with its own childContext, and both children share the same
     * selectedPetInteractor.
     */
    private val childNavigationStack = childNavigationStack(
        ProfileRootNavigationHost,
    ) {
        // The stack starts with the selected pet's mini profile (a pet is selected when the sheet opens).
        listOf(MiniProfileScreenParams(checkNotNull(selectedPetInteractor.selectedPet.value)))
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // hide() runs inside a coroutine, so the scope is remembered with this composition and
        // cancelled when it leaves.
        val scope = rememberCoroutineScope()
        val bottomSheetState = rememberPetKaBottomSheetState()
        // The sheet belongs to its pet: once another pet is the selected one (its pet was deleted), it closes.
        val selected by selectedPet.collectAsState()
        LaunchedEffect(selected?.id) {
            if (selected?.id != petId) {
                bottomSheetState.hide()
                navigator.close()
            }
        }

        ProfileRootContent(
            sheetState = bottomSheetState,
            onDismissRequest = {
                scope.launch {
                    // The sheet finishes hiding before destroyContext runs. If hide throws or the
                    // scope is cancelled first, the context is not destroyed.
                    bottomSheetState.hide()
                    navigator.close()
                }
            },
            childNavigationStack = childNavigationStack,
            modifier = modifier,
        )
    }
}
