/*
 * Shows the profile's child screen stack inside a bottom sheet dialog and lets any screen in that
 * stack block dismissal. ProfileRootContent creates a counter, provides it through
 * LocalIsDismissible and dismisses only while the counter is zero.
 * prohibitBottomSheetDismissingOnCurrentScreen, called from a child screen, raises that counter
 * while the call is in composition and lowers it when the call leaves. The preview wraps the
 * content in the UI kit theme with a fully displayed sheet.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.ScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

// Number of screens that currently forbid dismissing the sheet; 0 means it may be dismissed.
internal val LocalIsDismissible = compositionLocalOf<MutableIntState> { mutableIntStateOf(0) }

@Composable
internal fun ProfileRootContent(
    sheetState: PetKaBottomSheetState,
    onDismissRequest: () -> Unit,
    childNavigationStack: Value<ChildStack<ScreenParams, BaseScreen>>,
    modifier: Modifier = Modifier,
) {
    // Remembered so the count survives recomposition; a new state on each pass would reset the
    // blockers to 0.
    val isDismissible = remember { mutableIntStateOf(0) }
    CompositionLocalProvider(
        LocalIsDismissible provides isDismissible,
    ) {
        // While a screen forbids it (the count is not 0), a tap on the scrim or back does not dismiss.
        PetKaBottomSheetDialog(
            onDismissRequest = { if (isDismissible.intValue == 0) onDismissRequest() },
            modifier = Modifier.padding(top = 72.dp),
            sheetState = sheetState,
            containerColor = LocalUiKitColors.current.sheetBackground,
        ) {
            // Only the caller's modifier reaches Children; each child screen renders itself with
            // an empty Modifier.
            Children(
                stack = childNavigationStack,
                modifier = modifier,
            ) { child ->
                child.instance.Render(Modifier)
            }
        }
    }
}

@Composable
internal fun ProfileRootContentPreview(childStack: Value<ChildStack<ScreenParams, BaseScreen>>) {
    UiKitTheme {
        // Not remembered and paired with an empty dismiss callback, so the preview's sheet cannot
        // close.
        val sheetState = PetKaBottomSheetState(PetKaBottomSheetValue.FULLY_DISPLAYED)
        ProfileRootContent(
            sheetState,
            {},
            childStack,
            Modifier,
        )
    }
}

@Composable
internal fun prohibitBottomSheetDismissingOnCurrentScreen() {
    // This affects the sheet only when called under ProfileRootContent's provider; elsewhere it
    // changes the default state, not the sheet's counter.
    val isDismissible = LocalIsDismissible.current
    // Keyed on Unit, so the increment runs once on entering composition and the decrement once on
    // disposal. Counting lets several screens block at once: two callers make it 2, one leaving
    // makes it 1, and dismissal stays blocked until 0.
    DisposableEffect(Unit) {
        isDismissible.intValue++

        onDispose {
            isDismissible.intValue--
        }
    }
}
