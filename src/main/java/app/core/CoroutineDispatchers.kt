package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide scopes bound to the coroutine dispatchers, for work that outlives its caller.
 */
object CoroutineDispatchers {
    /** CPU work on the default dispatcher; a failing child does not cancel the others. */
    val default: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
