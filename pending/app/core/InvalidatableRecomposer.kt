package app.core

import androidx.compose.runtime.InvalidationResult

/**
 * Owner of recompose scopes that can be invalidated and recomposed.
 */
interface InvalidatableRecomposer {
    /**
     * Invalidates the given scope for the given instance.
     */
    fun invalidate(scope: androidx.compose.runtime.e0, instance: Any?): InvalidationResult

    /**
     * Records an object that was read.
     */
    fun recordReadOf(value: Any?)

    /**
     * Recomposes what was invalidated.
     */
    fun recompose()
}
