/*
 * A composable callable that renders the root component by invoking its renderContent with the
 * modifier given at construction.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import androidx.compose.runtime.Composable
import app.core.MykModifier

internal class RenderComponentRecompose(
    private val component: DefaultMykRootComponent,
    private val modifier: MykModifier
) {
    @Composable
    operator fun invoke() {
        with(component) {
            renderContent(
                modifier = modifier
            )
        }
    }
}
