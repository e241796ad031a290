package app.core

/** Builds the hot-and-cold search's parts for a tag (LocalSearchFactoryImpl), bound by the local search's module. */
interface LocalSearchFactory

/** What the search's parts are built from: the RSSI observer, the tags' sound and connections, the settings, permissions, analytics and params. */
class LocalSearchFactoryImpl(
    val rssiObserver: RssiObserver,
    val tagsRepository: TagRepository,
    val ktagInteractor: KtagInteractor,
    val config: LocalSearchConfiguration,
    val permissionsInteractor: PermissionsInteractor,
    val localSearchAnalytics: LocalSearchAnalyticsInteractor,
    val paramsFactory: ParamsFactory,
) : LocalSearchFactory

/** Builds the search screen's child parts (ParamsFactoryImpl). */
interface ParamsFactory

class ParamsFactoryImpl : ParamsFactory
