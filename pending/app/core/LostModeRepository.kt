/*
 * Holds two API clients, a dispatcher provider and network settings, and declares no methods.
 */
package app.core

internal class LostModeRepository(
    val lostModePetApi: LostTagApi,
    val lostModeTagApi: VolunteerLocationsApi,
    val dispatchersProvider: DispatchersProvider,
    val networkConfig: NetworkConfig
) : MarkerInterface3
