/*
 * Renders one child stack entry by casting its instance to the root's Child type and drawing that
 * child's component with the stored modifier.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import androidx.compose.runtime.Composable
import app.core.ChildStackEntry
import app.core.MykModifier

internal class RenderComponentContent(private val modifier: MykModifier) {
    @Composable
    operator fun invoke(it: ChildStackEntry) {
        val child = it.instance as MykRootComponent.Child
        child.component.render(modifier)
    }
}
