/*
 * Standalone screen that renders the done screen with blank pet data, an owner present and a no-op
 * continue, needing no view model.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen
import app.core.CreatedPetData

class TagConnectingDonePreviewComponentScreen : ComposableScreen {
    @Composable
    override fun Render(modifier: Modifier) {
        TagConnectingDoneScreen(
            pet = CreatedPetData("", ""),
            onContinue = {},
            hasOwner = true
        )
    }
}
