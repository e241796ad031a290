/*
 * Draws the host layout as a column with the theme background and status-bar padding. The column
 * holds a back button wired to onLeave, with the screen currently held by the slot rendered below
 * it.
 */
package com.dorrarex.petka.presentation.main_screen.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ScreenParams
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.drabeno.core.navigation.screen.BaseScreen
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
internal fun MainScreenPermissionsAndServicesHostContent(
    childSlot: Value<ChildSlot<ScreenParams, BaseScreen>>,
    onLeave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Subscribing makes this recompose whenever the slot changes; an empty slot yields null, and
    // then only the back button is shown.
    val currentScreen = childSlot.subscribeAsState().value.child?.instance

    Column(
        modifier = modifier
            .background(
                color = LocalUiKitColors.current.background
            )
            .statusBarPadding()
    ) {
        BackButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                ),
            onClick = onLeave
        )

        // The child gets a fresh Modifier, so the caller's modifier applies only to the
        // surrounding column.
        currentScreen?.Render(Modifier)
    }
}
