package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * How near the user's own tags are.
 */
interface KtagsProximityObserver {
    val ownKtagsProximityFlow: StateFlow<Map<Ktag, KtagProximity>>

    fun observeIsKtagNear(mac: String): Flow<Boolean>

    fun startObserving()
}
