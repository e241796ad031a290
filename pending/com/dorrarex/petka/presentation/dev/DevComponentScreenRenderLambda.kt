/*
 * Holds a DevComponentScreen and a modifier, so that invoking the object composes that screen's
 * Render with the stored modifier.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DevComponentScreenRenderLambda(
    private val screen: DevComponentScreen,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        screen.Render(modifier = modifier)
    }
}
