/*
 * Shows the current child of a Decompose slot inside a bottom sheet and lets child screens block
 * dismissing it. A counter is provided through LocalIsDismissible; each screen that calls
 * prohibitBottomSheetDismissingOnCurrentScreen raises it while in composition and lowers it on
 * leaving. The sheet forwards a dismiss request only while the counter is zero, so the blocking
 * screen must be composed inside ViewPublicProfileRootContent. Calls made outside this provider
 * change a different counter that this sheet does not read.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ScreenParams
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import ru.drabeno.core.navigation.screen.BaseScreen

// Number of currently shown screens that forbid dismissing the bottom sheet.
internal val LocalIsDismissible = staticCompositionLocalOf { mutableIntStateOf(0) }

@Composable
internal fun ViewPublicProfileRootContent(
    onDismissRequest: () -> Unit,
    childSlot: Value<ChildSlot<ScreenParams, BaseScreen>>,
    sheetState: PetKaBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // Remembered so the count survives recomposition; a new counter starting at zero is made each
    // time this content enters composition.
    val isDismissible = remember { mutableIntStateOf(0) }
    // Recomposes whenever the slot's child changes.
    val slot by childSlot.subscribeAsState()
    CompositionLocalProvider(
        LocalIsDismissible provides isDismissible,
    ) {
        // The sheet stands 72dp below the top; while a child forbids it, dismiss requests are ignored.
        PetKaBottomSheetDialog(
            onDismissRequest = { if (isDismissible.intValue == 0) onDismissRequest() },
            modifier = Modifier.padding(top = 72.dp),
            sheetState = sheetState,
            contentPadding = PaddingValues(0.dp),
        ) {
            // The caller's modifier goes to the child screen, not to the sheet; an empty slot
            // shows nothing inside the sheet.
            slot.child?.instance?.Render(modifier)
        }
    }
}

@Composable
internal fun prohibitBottomSheetDismissingOnCurrentScreen() {
    val isDismissible = LocalIsDismissible.current
    // Keyed on Unit, so it runs once per entry into composition and each call site adds exactly
    // one to the count. Example: two blocking screens shown gives 2; one leaves gives 1, still
    // blocked; both leave gives 0 and dismissing works again.
    DisposableEffect(Unit) {
        isDismissible.intValue++
        onDispose {
            // Pairs with the increment so a removed screen no longer blocks dismissal.
            isDismissible.intValue--
        }
    }
}
