package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Whether the internet can be reached now, and after each change.
 */
interface ReachabilityObserver {
    fun observeReachability(): Flow<Boolean>
}
