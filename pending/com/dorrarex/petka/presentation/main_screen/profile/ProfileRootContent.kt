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
import com.dorrarex.petka.presentation.components.bottom_sheet.HandleTypes
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetContent
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.Children
import app.core.PetKaBottomSheetEnableDismissOptions
import app.core.ProfileRootComponent

// Number of screens that currently forbid dismissing the sheet; 0 means it may be dismissed.
internal val LocalIsDismissible = compositionLocalOf<MutableIntState> { mutableIntStateOf(0) }

@Composable
internal fun ProfileRootContent(
    sheetState: PetKaBottomSheetState,
    onDismissRequest: () -> Unit,
    childNavigationStack: ProfileRootComponent.ChildNavigationStack,
    modifier: Modifier = Modifier,
) {
    // One counter per sheet, kept across recompositions and handed to child screens through
    // LocalIsDismissible.
    val isDismissible = remember { mutableIntStateOf(0) }
    CompositionLocalProvider(
        LocalIsDismissible provides isDismissible,
    ) {
        PetKaBottomSheetContent(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.padding(top = 72.dp),
            sheetState = sheetState,
            sheetBackgroundColor = LocalUiKitColors.current.bgSheetSecondary,
            handleTypes = if (isDismissible.intValue != 0) {
                // Any non-zero count hides the drag handle, and the options below turn off
                // scrim-click and back dismissal until the count returns to 0.
                HandleTypes.Hidden
            } else {
                HandleTypes.Static
            },
            enableDismissOptions = PetKaBottomSheetEnableDismissOptions(
                hideKeyBoardAndViewScrimClick = isDismissible.intValue == 0,
                navigateBackClick = isDismissible.intValue == 0,
            ),
        ) {
            // The caller's modifier goes to the child stack, while the sheet itself always gets
            // the fixed 72 dp top padding.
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
internal fun ProfileRootContentPreview(childStack: ProfileRootComponent.ChildNavigationStack) {
    UiKitTheme {
        val sheetState = PetKaBottomSheetState(PetKaBottomSheetValue.FULLY_DISPLAYED)
        ProfileRootContent(
            sheetState,
            {},
            childStack,
            Modifier,
        )
    }
}

/**
 * Call from a child screen's composition. Entering adds 1 and disposing removes 1, so prohibitions
 * from several screens stack. The sheet becomes dismissible again only after every such screen has
 * left.
 */
@Composable
internal fun prohibitBottomSheetDismissingOnCurrentScreen() {
    val isDismissible = LocalIsDismissible.current
    // The Unit key runs the effect once per time the screen enters composition, keeping increments
    // and decrements paired.
    DisposableEffect(Unit) {
        isDismissible.intValue++

        onDispose {
            isDismissible.intValue--
        }
    }
}
