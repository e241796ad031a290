/*
 * Tracks whether the wide navigation rail is expanded as a float animated between 0 for collapsed
 * and 1 for expanded.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.WideNavigationRailValue

internal class NavigationRailExpansionState(
    initialValue: WideNavigationRailValue,
    private val animationSpec: AnimationSpec<Float>,
) : RailExpansion {
    private val animatable = Animatable(
        initialValue = if (initialValue == WideNavigationRailValue.Collapsed) 0f else 1f,
        typeConverter = Float.VectorConverter,
    )

    override suspend fun animateToCollapsed() {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = animationSpec,
        )
    }

    override fun isExpanded(): Boolean {
        // Any value other than 0 counts as expanded, so the rail reads as expanded until a
        // collapse animation reaches exactly 0.
        return animatable.value != 0f
    }
}
