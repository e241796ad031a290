/*
 * Previews the main-screen permissions host content inside UiKitTheme, using a fixed slot whose
 * child is already created with the preview permissions screen, so no real navigation runs.
 */
package com.dorrarex.petka.presentation.main_screen.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.arkivanov.decompose.Child
import app.core.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
import com.dorrarex.petka.presentation.shared.permissions.PermissionsPreviewComponentScreen
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.PermissionsComponentScreenParams

@Composable
@Preview
internal fun MainScreenPermissionsAndServicesHostPreview() {
    // The slot holds a created child configured for all permissions from the main-screen source;
    // MutableValue makes it the observable value the content takes, and onLeave does nothing.
    val slot = ChildSlot(
        child = Child.Created(
            configuration = PermissionsComponentScreenParams(
                filter = PermissionsFilterAll,
                source = PermissionsSource.MAIN_SCREEN,
            ),
            instance = PermissionsPreviewComponentScreen(),
        ),
    )

    UiKitTheme {
        MainScreenPermissionsAndServicesHostContent(
            childSlot = MutableValue(slot),
            onLeave = {},
        )
    }
}
