package ru.drabeno.core.navigation.tree

import app.core.LinkedTreeNode
import app.core.NavigationHost
import app.core.ScreenParams
import kotlin.reflect.KClass

/** A screen in the navigation tree, with the host of its parent that shows it. */
class NavigationTreeNode(
    val screenClass: KClass<out ScreenParams>,
    val hostInParent: NavigationHost?,
    override val children: List<NavigationTreeNode>,
) : LinkedTreeNode {
    override var parent: NavigationTreeNode? = null
        internal set
}
