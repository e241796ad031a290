package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composable
import app.core.Modifier2
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootPreviewComponent

/**
 * Composable content that renders the quick actions root component.
 */
internal object MainScreenContentLambda {
    /**
     * Builds a new preview component on every recomposition and renders it with the given
     * modifier.
     */
    @Composable
    operator fun invoke(modifier: Modifier2) {
        PetsQuickActionsRootPreviewComponent().Render(modifier = modifier)
    }
}
