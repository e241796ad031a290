/*
 * Shows the profile child screens inside one bottom sheet and lets any of them block dismissal
 * while it is composed. ProfileRootContent remembers a shared counter and provides it through
 * LocalIsDismissible. prohibitBottomSheetDismissingOnCurrentScreen raises that counter when it
 * enters composition and lowers it when it leaves. The sheet can be dismissed only while the
 * counter is zero and the current child is not the full-screen profile. Callers must sit inside
 * ProfileRootContent's provider, since outside it they change a counter the sheet never reads.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core.ChildNavigationStack
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState

/**
 * Used only where no provider is above the reader; ProfileRootContent supplies its own counter.
 */
private val LocalIsDismissible = compositionLocalOf { mutableIntStateOf(0) }

/**
 * Screen content.
 *
 * @param modifier Modifier of the screen container.
 * @param childNavigationStack Navigation stack of the child screens.
 * @param sheetState Bottom sheet custom state.
 * @param onDismissRequest Callback that is called when the bottom sheet is dismissing.
 */
@Composable
internal fun ProfileRootContent(
    sheetState: PetKaBottomSheetState,
    onDismissRequest: () -> Unit,
    childNavigationStack: ChildNavigationStack,
    modifier: Modifier = Modifier,
) {
    // Number of screens currently blocking dismissal, remembered so it survives recomposition.
    val localIsDismissibleState = remember { mutableIntStateOf(0) }
    CompositionLocalProvider(
        LocalIsDismissible provides localIsDismissibleState,
    ) {
        Children(
            state = childNavigationStack,
        ) {
            val child = it.instance

            // Reading the counter here makes the sheet recompose when it changes: one blocking
            // screen gives 1 (not dismissible), and once it leaves the counter returns to 0.
            PetKaBottomSheet(
                modifier = modifier,
                state = sheetState,
                onDismissRequest = onDismissRequest,
                isDismissible = child !is ComponentChildScreen.FullScreenProfile &&
                    localIsDismissibleState.value == 0,
                contentModifier = Modifier.fillMaxWidth(),
            ) {
                when (child) {
                    is ComponentChildScreen.FullScreenProfile -> {
                        FullScreenProfileContent(
                            modifier = Modifier.fillMaxSize(),
                            component = child.component,
                        )
                    }

                    is ComponentChildScreen.Profile -> {
                        ProfileContent(
                            modifier = Modifier.fillMaxWidth(),
                            component = child.component,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Prohibits disappearing the bottom sheet while current screen is displaying
 */
@Composable
internal fun prohibitBottomSheetDismissingOnCurrentScreen() {
    val localIsDismissibleState = LocalIsDismissible.current

    // Keyed on Unit, so the increment runs once per entry and onDispose undoes it; two blocking
    // screens give 2, and the sheet stays locked until both leave.
    DisposableEffect(Unit) {
        localIsDismissibleState.value++

        onDispose {
            localIsDismissibleState.value--
        }
    }
}
