/*
 * Wraps a delegate so that invalidations it does not handle are kept in a shared queue instead of
 * being dropped. Callers always see SCHEDULED or the delegate's own non-ignored result.
 */
package app.core

import androidx.compose.runtime.InvalidationResult
import androidx.compose.runtime.e0

class InvalidatingObserver(
    private val delegate: ConfigurableSettings,
    private val pendingInvalidations: InvalidationQueue
):InvalidatableRecomposer {
    /**
     * Lifecycle callbacks are deliberately no-ops.
     */
    override fun onAbandoned(value: Any){}
    override fun onForgotten() {}

    override fun invalidate(scope: e0, instance: Any?): InvalidationResult {

        // Invalidations the delegate ignores are queued and reported as scheduled.
        val delegateResult = (delegate as? InvalidatableRecomposer)?.invalidate(scope, instance)
            ?: InvalidationResult.IGNORED
        return if (delegateResult == InvalidationResult.IGNORED) {
            // Reassigns the property with a copy that has the scope and instance pair appended,
            // rather than mutating it in place.
            pendingInvalidations.invalidations = pendingInvalidations.invalidations + (scope to instance)
            InvalidationResult.SCHEDULED
        } else {
            delegateResult
        }
    }
}
