/*
 * Navigation state with at most one child: a present configuration becomes a single resumed child,
 * and a null one leaves the list empty.
 */
package app.core

import com.arkivanov.decompose.router.children.ChildNavState

data class SlotNavState<C : Any>(val configuration: C?): ChildrenNavState<C> {
    override val children: List<ChildState<C>> =
        configuration?.let {
            listOf(ChildState(configuration, ChildNavState.Status.RESUMED))
        } ?: emptyList()
}
