/*
 * Shows AddNewPetButton with the test tag "MainScreen_addPetButton" and forwards onAddNewPetClick.
 * The button is enabled only while switching is enabled, which defaults to true.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrarex.petka.presentation.main_screen.atoms.AddNewPetButton

@Composable
internal fun PetsQuickActionsAddNewPetButton(
    onAddNewPetClick: () -> Unit,
    isSwitchingEnabled: Boolean = true,
) {
    AddNewPetButton(
        modifier = Modifier.testTag("MainScreen_addPetButton"),
        onClick = onAddNewPetClick,
        enabled = isSwitchingEnabled,
    )
}
