package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Where the user's tags are (LocationInfoInteractorImpl).
 */
interface LocationInfoInteractor {
    /** Each of the user's tags with its last place. */
    val ktagStatesFlow: StateFlow<Map<Ktag, KtagGeo>>

    /** The user's own place. */
    val userLocationFlow: StateFlow<UserGeoInfo?>

    /** Asks the servers again where the tag is now. */
    fun requestLocation(ktag: Ktag)

    /** Asks the phone for the user's place now. */
    fun forceUpdateUserGeo()

    /** Marks the tag with server id [ktagServerId] as being asked of the servers again (or not). */
    fun updateKtagFlags(ktagServerId: Long?, isUpdatedFromService: Boolean)

    /** How current the tag's place is, the tag's nearness counted. */
    fun observeKtagGeoDescription(ktag: Ktag): Flow<KtagGeoStatus>

    /** Whether the tag is near the phone now (heard or connected), null while unknown. */
    fun observeKtagProximity(ktag: Ktag): Flow<KtagProximity?> = kotlinx.coroutines.flow.flowOf(null)

    /** Follows where the user's tags are for as long as [scope] lives (the root screen, while resumed). */
    suspend fun startTagsGeoObserving(scope: CoroutineScope)
}
