package app.core

/**
 * The push token report's name for the MyK mobile gateway it resolves from the DI graph.
 */
internal typealias MykCloudInteractor = MykMobileGateway
